/*
 * Robolectric tests for NotificationsList, run against a local HttpServer that Screens.server
 * builds over a temporary file of tab-separated records. Each test opens the list from the search
 * tab or from a notification launch, then checks the rows shown, the empty message or the network
 * dialog. The static flags on Utils and Search_Activity outlive a test, so reset restores them
 * after each one and stops the server.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications list, read from the notices service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	@After
	public void reset() {
		// Stopped with no delay; every test assigns server before it ends, because this line
		// dereferences it unconditionally.
		server.stop(0);
		Utils.open_notification = false;
		Search_Activity.has_parent = false;
	}

	/**
	 * Writes the store, starts the server on it, then opens the list from the feedback button on
	 * the top screen of the LinearLayoutSearch tab.
	 */
	private Activity openList(String store) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), store.getBytes("UTF-8"));
		server = Screens.server(file, folder.getRoot());
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch);
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_feedback);
		return Screens.top(tabs);
	}

	@Test
	public void theStoredNotificationsAreListed() throws Exception {
		// Only lines tagged notification count, so the registration line in the middle must not
		// become a row. That gives two rows, in file order.
		Activity list = openList("notification\tRed Line works\tNo trains at Al Rigga on Friday\t10 Dec 2026\n"
				+ "registration\t81\tabc\n"
				+ "notification\tNew timings\tTrains run until 01:00 on Thursday & Friday\t11 Dec 2026\n");
		final RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_notifications);
		// The list fills asynchronously, so the test waits until the adapter is set before
		// counting.
		Screens.waitFor(() -> recycler.getAdapter() != null);
		assertEquals(2, recycler.getAdapter().getItemCount());
		RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
		// Binding position 1 checks that the second stored notice lands in the second row.
		recycler.getAdapter().bindViewHolder(row, 1);
		assertEquals("Trains run until 01:00 on Thursday & Friday",
				((TextView) row.itemView.findViewById(R.id.TextView_Notification_Message)).getText().toString());
		// With rows present, the empty-list message stays hidden.
		assertEquals(View.GONE, list.findViewById(R.id.Textview_Msg).getVisibility());
	}

	@Test
	public void noNotificationsShowTheMessage() throws Exception {
		final Activity list = openList("");
		// An empty store yields no notifications, so the message shows and the recycler is hidden.
		Screens.waitFor(() -> list.findViewById(R.id.Textview_Msg).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.findViewById(R.id.recycler_notifications).getVisibility());
	}

	@Test
	public void noNetworkShowsTheNetworkProblemDialog() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report no connection, which is what
		// raises the dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		openList("");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Network Problem", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void theNetworkDialogOfAListOpenedFromANotificationClearsTheFlagToo() throws Exception {
		server = Screens.server(folder.newFile(), folder.getRoot());
		Utils.open_notification = true;
		Search_Activity.has_parent = false;
		ActivityController<NotificationsList> opening = Robolectric.buildActivity(NotificationsList.class);
		// Connectivity is cut on the controller's activity before setup, so the check made during
		// creation already sees no network.
		shadowOf((ConnectivityManager) opening.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity list = opening.setup().get();
		// Pressing the positive button must clear open_notification, set has_parent and finish the
		// list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertFalse(Utils.open_notification);
		assertTrue(Search_Activity.has_parent);
		assertTrue(list.isFinishing());
	}

	@Test
	public void openingFromANotificationShowsTheListAndItsBackClearsTheFlag() throws Exception {
		server = Screens.server(folder.newFile(), folder.getRoot());
		Utils.open_notification = true;
		Robolectric.buildActivity(MainActivity.class).setup();
		// With open_notification set, MainActivity must start the tab host, and the tab host must
		// then start NotificationsList; the intents are read in that order.
		Intent tabsIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Robolectric.buildActivity(TabHostActivity.class, tabsIntent).setup();
		Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NotificationsList.class.getName(), listIntent.getComponent().getClassName());

		Activity list = Robolectric.buildActivity(NotificationsList.class, listIntent).setup().get();
		// Back on a list opened this way must clear the flag and finish the list.
		list.findViewById(R.id.Button_Back_Actionbar1).performClick();
		assertFalse(Utils.open_notification);
		assertTrue(list.isFinishing());
	}
}
