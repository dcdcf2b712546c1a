package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

/**
 * One tab's stack of screens. Children run in this group's LocalActivityManager under the id they
 * are pushed with; the top one's window is the content. The "activity" extra names the first
 * screen.
 */
@SuppressWarnings("deprecation")
public class ActivityStack extends ActivityGroup {

	/**
	 * ids and intents are parallel lists: entry i of each belongs to the same screen, and the last
	 * entry is the screen on show.
	 */
	private ArrayList<String> ids = new ArrayList<String>();
	private ArrayList<Intent> intents = new ArrayList<Intent>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String activity = getIntent().getStringExtra("activity");
		Class<?> first = Search_Activity.class;
		if ("favactivity".equals(activity)) {
			first = SpeedAct.class;
		} else if ("infoactivity".equals(activity)) {
			first = StationGuide.class;
		} else if ("settingsactivity".equals(activity)) {
			first = Reminder.class;
		}
		// The extra is also the first screen's id. With no extra or an unrecognised value,
		// Search_Activity is shown under that id as given.
		push(activity, new Intent(this, first));
	}

	public void push(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id,
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// A screen is recorded only if it produced a window, so the lists never hold an entry that
		// has nothing to show.
		if (window != null) {
			ids.add(id);
			intents.add(intent);
			setContentView(window.getDecorView());
		}
	}

	/**
	 * Closes the top screen and starts the one below again from its intent, so it shows what the
	 * closed screen left behind; with one screen left the tab finishes.
	 */
	public void pop() {
		if (ids.size() <= 1) {
			finish();
			return;
		}
		LocalActivityManager manager = getLocalActivityManager();
		int top = ids.size() - 1;
		// The top entry is removed from both lists before the screen below restarts, which keeps
		// the two lists the same length.
		manager.destroyActivity(ids.remove(top), true);
		intents.remove(top);
		Window window = manager.startActivity(ids.get(top - 1), intents.get(top - 1));
		setContentView(window.getDecorView());
	}

	@Override
	public void finishFromChild(Activity child) {
		// A finishing child pops, as Back does, so the tab itself finishes only when its last
		// screen goes.
		pop();
	}

	@Override
	public void onBackPressed() {
		pop();
	}
}
