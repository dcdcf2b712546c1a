package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: from the home screen through the tabs to the screen on top of a
 * tab's ActivityStack.
 */
@SuppressWarnings("deprecation")
class Screens {

	/** Launches MainActivity, taps the home entry with the given id and opens the tab host. */
	static TabHostActivity openTab(int entryId) {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(entryId).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		TabHostActivity tabs = Robolectric.buildActivity(TabHostActivity.class, next).setup().get();
		idle();
		return tabs;
	}

	static ActivityStack stack(TabHostActivity tabs) {
		// The cast holds only while the tab's content is an ActivityStack.
		return (ActivityStack) tabs.getLocalActivityManager().getCurrentActivity();
	}

	/** The screen on top of the current tab. */
	static Activity top(TabHostActivity tabs) {
		// Two levels: the tab host's manager holds the stack, and the stack's manager holds the
		// screens.
		return stack(tabs).getLocalActivityManager().getCurrentActivity();
	}

	static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		// performClick returns false when no listener is set, so a wrong id fails here and not in
		// a later assertion.
		assertTrue("not clickable: " + view, view.performClick());
		idle();
	}

	/** Taps a list row; positions count the header views, as the screens' click handlers do. */
	static void clickRow(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		View row = list.getAdapter().getView(position, null, list);
		// Passes the adapter's id, since handlers may read the id and not the position.
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Asks the page's chrome client for the location once per origin; returns whether each got it. */
	static List<Boolean> locationGrants(WebView web, String... origins) {
		List<Boolean> given = new ArrayList<>();
		for (String origin : origins) {
			// Records only the allow flag, one entry per origin in order; the retain flag is
			// ignored.
			shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin,
					(o, allow, retain) -> given.add(allow));
		}
		return given;
	}

	/** Runs the main looper until the condition holds (background tasks post their results). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 seconds, idling the looper each round so posted
		// results land.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Starts the stand-in web server and points the app's HTTP at it. */
	static HttpServer server(File store, File images) throws IOException {
		HttpServer server = StandInServer.start(store, images);
		// Sends every plain-http request to the local server, whatever its host. The properties
		// stay set for the rest of the JVM.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
