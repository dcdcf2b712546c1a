/*
 * Covers the start of the app. A home entry opens the tab host on its matching tab with that title
 * highlighted, and screens push and pop on a tab's ActivityStack. Other tests cover MainActivity's
 * Play services check. Without the services package it shows an error dialog and starts no
 * service. With a package named com.google.android.gms installed it starts
 * RegistrationIntentService, which the tests run by hand against a local HTTP server, then read
 * the stored line and the sentTokenToServer preference.
 */
package com.telbetec.dubaimetro;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telbetec.dubaimetro.notification.RegistrationIntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, Play services and registration, the tabs and their stacks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads the text colour of the title inside the tab indicator at that index.
	 */
	private static int titleColor(TabHostActivity tabs, int tab) {
		TabWidget widget = tabs.getTabHost().getTabWidget();
		return ((TextView) widget.getChildAt(tab).findViewById(android.R.id.title)).getCurrentTextColor();
	}

	@Test
	public void homeEntryOpensItsTabHighlightedAndSwitchingMovesTheHighlight() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch2);
		assertEquals(2, tabs.getTabHost().getCurrentTab());
		assertTrue(Screens.top(tabs) instanceof StationGuide);
		// The current tab's title is white and the others are black; switching to tab 3 moves the
		// white.
		assertEquals(Color.WHITE, titleColor(tabs, 2));
		assertEquals(Color.BLACK, titleColor(tabs, 0));

		tabs.getTabHost().setCurrentTab(3);
		Screens.idle();
		assertTrue(Screens.top(tabs) instanceof Reminder);
		assertEquals(Color.WHITE, titleColor(tabs, 3));
		assertEquals(Color.BLACK, titleColor(tabs, 2));
	}

	@Test
	public void pushShowsTheScreenAndPopBringsBackTheOneBelow() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch1);
		assertTrue(Screens.top(tabs) instanceof SpeedAct);
		// The info button pushes Info; its back button pops it, and SpeedAct shows again without
		// the stack finishing.
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_info);
		assertTrue(Screens.top(tabs) instanceof Info);
		assertTrue(Screens.top(tabs).findViewById(R.id.tvVisit).isShown());

		Screens.click(Screens.top(tabs), R.id.Button_Back_Actionbar);
		assertTrue(Screens.top(tabs) instanceof SpeedAct);
		assertFalse(Screens.stack(tabs).isFinishing());

		// With only the first screen left, back finishes the stack activity itself.
		Screens.stack(tabs).onBackPressed();
		assertTrue(Screens.stack(tabs).isFinishing());
	}

	@Test
	public void missingPlayServicesShowsTheErrorDialogAndRegistersNothing() {
		// No Play services package is installed by default here, so setup shows the error dialog.
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Google Play services"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	private MainActivity main;

	private Intent startWithPlayServices() {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		// Installing a package with this name makes the check pass; the returned intent is null if
		// no service was started.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(ShadowDialog.getLatestDialog());
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	@Test
	public void withPlayServicesTheTokenIsRegisteredWithTheNoticesService() throws Exception {
		File store = folder.newFile();
		HttpServer server = Screens.server(store, folder.getRoot());
		try {
			Intent service = startWithPlayServices();
			assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
			// handleIntent runs the service's work on this thread, so the request is done before
			// the server stops.
			Robolectric.buildIntentService(RegistrationIntentService.class, service).handleIntent();
		} finally {
			// Stopped in finally so that a failed step does not leave the server bound to its
			// port.
			server.stop(0);
		}
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("sentTokenToServer", false));
		// Idling delivers the result posted back to MainActivity, which sets sentToken.
		Screens.idle();
		assertTrue(main.sentToken);
		// The store holds one tab-separated line: registration, 81 and the token from
		// MainActivity.regId.
		assertEquals("registration\t81\t" + MainActivity.regId + "\n", new String(Files.readAllBytes(store.toPath()), "UTF-8"));
	}

	@Test
	public void anUnreachableNoticesServiceLeavesTheTokenUnsent() throws Exception {
		HttpServer server = Screens.server(folder.newFile(), folder.getRoot());
		// Started only so the proxy properties point at its port, then stopped so the request
		// finds nothing listening.
		server.stop(0);
		Robolectric.buildIntentService(RegistrationIntentService.class, startWithPlayServices()).handleIntent();
		// With a default of true, the test passes only if false was actually stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("sentTokenToServer", true));
	}
}
