/*
 * Robolectric tests that drive screens through TabHostActivity and its ActivityStack with the
 * Screens helpers. They check the intents the screens start, the values handed to Reminder, the
 * URLs loaded in web views and the stored preferences. started reads the next intent recorded by
 * the shadow application, so each check takes one launch, in order. push puts a screen on the
 * current tab's stack by intent and returns the top screen once the looper is idle.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Info, Feedback, and the screens that are pushed by intent only. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndOtherScreensTest {

	/**
	 * Takes the oldest started intent not yet read off the recorded queue, or gives null when
	 * there is none.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity push(TabHostActivity tabs, Class<?> screen) {
		ActivityStack stack = Screens.stack(tabs);
		stack.push("First", new Intent(stack, screen));
		Screens.idle();
		return Screens.top(tabs);
	}

	@Test
	public void infoAndFeedbackComposeTheFeedbackMail() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch3);
		// Info is opened from the top bar of the search screen and must then be the top of the
		// stack.
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_info);
		Activity info = Screens.top(tabs);
		assertTrue(info instanceof Info);
		// On Info, the action bar button composes the mail directly rather than going through
		// Feedback.
		Screens.click(info, R.id.Button_Info_Actionbar);
		Intent mail = started();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Feedback for Dubai Metro Ride & Remind", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Back pops Info, so the screen below, which holds the Feedback button, is on top again.
		Screens.click(info, R.id.Button_Back_Actionbar);

		Screens.click(Screens.top(tabs), R.id.button_Feedback);
		Activity feedback = Screens.top(tabs);
		assertEquals("Feedback", ((TextView) feedback.findViewById(R.id.Textview_Title)).getText().toString());
		((EditText) feedback.findViewById(R.id.EditText_Feedback)).setText("More trains please");
		Screens.click(feedback, R.id.Button_Send);
		mail = started();
		assertEquals("mailto:contact@appmaker.example", mail.getDataString());
		assertEquals("More trains please", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsRowsRateShareAndMail() {
		Activity settings = push(Screens.openTab(R.id.LinearLayoutSearch), SettingsAct.class);
		// Rows 1, 2 and 3 of the settings list rate the app in the store, share through a chooser
		// whose wrapped intent is ACTION_SEND, and mail feedback.
		Screens.clickRow(settings, R.id.listView_Settings, 1);
		assertEquals("market://details?id=com.telbetec.dubaimetro", started().getDataString());
		Screens.clickRow(settings, R.id.listView_Settings, 2);
		assertEquals(Intent.ACTION_SEND, ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		Screens.clickRow(settings, R.id.listView_Settings, 3);
		assertEquals("mailto:feedback@transitguide.example", started().getDataString());
	}

	/**
	 * Simulates picking a suggestion by calling the field's item listener directly with a one-row
	 * ListView built here, so the name is read from position 0.
	 */
	private static void choose(Activity addLocation, String name) {
		AutoCompleteTextView search = (AutoCompleteTextView) addLocation.findViewById(R.id.autocomplete_Search);
		search.setText(name);
		ListView dropDown = new ListView(addLocation);
		dropDown.setAdapter(new ArrayAdapter<String>(addLocation, R.layout.list_row, R.id.textViewListRow, new String[] { name }));
		search.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		Screens.idle();
	}

	@Test
	public void addLocationLoadsThePlaceAndHandsBackPlaceAndRange() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch3);
		Activity addLocation = push(tabs, AddLocation.class);
		choose(addLocation, "Dubai Mall");
		// The map page receives the chosen place's coordinates as the lat and long query
		// parameters.
		assertTrue(shadowOf((android.webkit.WebView) addLocation.findViewById(R.id.webView_Maps)).getLastLoadedUrl()
				.endsWith("?lat=25.200188&long=55.279318"));
		Screens.click(addLocation, R.id.Button_Done);
		// Done stores the place and range in Reminder's static fields. With no unit chosen the
		// range reads "100 m", and the kilometre button turns it into "1 km".
		assertEquals("Dubai Mall", Reminder.location);
		assertEquals("100 m", Reminder.meters);

		addLocation = push(tabs, AddLocation.class);
		choose(addLocation, "Dubai Mall");
		Screens.click(addLocation, R.id.button_Kilometer);
		Screens.click(addLocation, R.id.Button_Done);
		assertEquals("1 km", Reminder.meters);
	}

	@Test
	public void addLocationMapsThePlacesInDubaiAndGivesTheLocationOnlyToItsHttpsPage() {
		Activity addLocation = push(Screens.openTab(R.id.LinearLayoutSearch3), AddLocation.class);
		WebView web = (WebView) addLocation.findViewById(R.id.webView_Maps);
		// locationGrants gives the grant for each origin in turn: the https page is allowed, and
		// the same host over http is refused.
		assertEquals(Arrays.asList(true, false),
				Screens.locationGrants(web, "https://www.transit-maps.example/", "http://www.transit-maps.example/"));

		for (String name : new String[] { "Marina Heights", "Dubai Marina/The Walk at JBR", "Airport Terminal 1",
				"Airport Terminal 3", "Global Village", "Ibn Batuta" }) {
			choose(addLocation, name);
			Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
			double lat = Double.parseDouble(page.getQueryParameter("lat"));
			double longi = Double.parseDouble(page.getQueryParameter("long"));
			// Each place must fall in a box around Dubai, latitude 24.7 to 25.4 and longitude 54.9
			// to 55.6, which catches swapped or unset coordinates.
			assertTrue(name + " at " + lat + ", " + longi, lat > 24.7 && lat < 25.4 && longi > 54.9 && longi < 55.6);
		}
	}

	@Test
	public void anUnknownPlaceShowsTheWarning() {
		Activity addLocation = push(Screens.openTab(R.id.LinearLayoutSearch3), AddLocation.class);
		choose(addLocation, "Lotus Hotel");
		// A place the screen does not know opens a dialog, and its button must leave the search
		// field empty.
		ShadowDialog.getLatestDialog().findViewById(R.id.Delete_Button).performClick();
		assertEquals("", ((TextView) addLocation.findViewById(R.id.autocomplete_Search)).getText().toString());
	}

	@Test
	public void theOtherScreensOpenWhenPushed() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch2);
		assertEquals("Dialog Test", ((TextView) push(tabs, RecurrancesDialog.class).findViewById(R.id.textView1)).getText().toString());
		Activity lines = push(tabs, StationLines.class);
		assertEquals(2, ((ListView) lines.findViewById(R.id.listView_Metro_Lines)).getAdapter().getCount() - 2);
		Activity favourites = push(tabs, Favourites.class);
		Screens.click(favourites, R.id.imageButton_topbar_refresh);
		// The refresh button on Favourites opens the app's store page.
		assertEquals("market://details?id=com.telbetec.dubaimetro", started().getDataString());
	}

	@Test
	public void mainActivityStoresTheDeviceIdFlagAndShowsAlerts() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With false the key stays unset; with true "yes" is stored under deviceidinserted in the
		// PREFS_NAME file.
		main.saveValueForDeviceId(false);
		SharedPreferences prefs = main.getSharedPreferences("PREFS_NAME", 0);
		assertEquals(null, prefs.getString("deviceidinserted", null));
		main.saveValueForDeviceId(true);
		assertEquals("yes", prefs.getString("deviceidinserted", null));

		main.showAlertDialog(main, "Title", "Message", true);
		// button1 is the dialog's positive button, and pressing it must leave MainActivity
		// finishing.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		Screens.idle();
		assertTrue(main.isFinishing());
	}
}
