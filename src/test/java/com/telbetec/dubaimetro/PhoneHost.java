package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.TabActivity;
import android.os.Bundle;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Makes Robolectric behave like a phone for the tabs: the real TabActivity, ActivityGroup and
 * TabHost code runs (Robolectric's own shadows of them only record), child activities start, and
 * a child's getParent() is its real parent.
 */
@SuppressWarnings("deprecation")
public class PhoneHost extends Application {

	/**
	 * Sets up the flag and the parent link before any activity is created, so both apply to every
	 * activity the tests start.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// LocalActivityManager.startActivity fails on SDK 35 while this sandbox flag is on.
		com.android.sdksandbox.flags.FeatureFlags defaults = ReflectionHelpers.getStaticField(
				com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS");
		// Wraps the defaults, so every other sandbox flag keeps its value and only this one is
		// forced off.
		com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(defaults);
		flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);

		// A pre-create callback runs before the activity's onCreate, so a child already sees its
		// real parent there. Without it, the shadow's parent stays unset for children started by
		// LocalActivityManager.
		registerActivityLifecycleCallbacks(new PreCreated() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
				Activity parent = ReflectionHelpers.getField(activity, "mParent");
				shadowOf(activity).setParent(parent);
			}
		});
	}

	/** Runs a step as each activity is about to be created. */
	abstract static class PreCreated implements ActivityLifecycleCallbacks {

		/**
		 * The only abstract callback. The others do nothing, so a subclass supplies just this
		 * step.
		 */
		@Override
		public abstract void onActivityPreCreated(Activity activity, Bundle savedInstanceState);

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	/**
	 * Extends RealActivityGroup because TabActivity extends ActivityGroup, and the shadow chain
	 * follows the class chain.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
