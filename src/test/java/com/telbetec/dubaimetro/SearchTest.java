/*
 * Checks the search flow against a local HTTP server. Each test starts the server over a fresh
 * temporary store file and a given image folder, then opens the tab from the home entry
 * LinearLayoutSearch. It picks a name the way the suggestion drop-down does, which lands on
 * SearchDetail_Activity. From there the tests follow the image download, the like button into the
 * favourites tab and back, and Take me there with its page's location prompt. The server handle is
 * shared with the @After method, which stops it.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, place details, favourites and Take me there. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Gives each test new files and folders and removes them afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	@After
	public void stopServer() {
		// Every test calls search, which sets server, so it is set here; stop(0) closes it without
		// waiting.
		server.stop(0);
	}

	/** Picks a suggested name in the search tab, as a tap on the drop-down does. */
	private TabHostActivity search(String name, File images) throws Exception {
		// Screens.server also routes the JVM's HTTP through this server as a proxy, so the app's
		// requests reach it.
		server = Screens.server(folder.newFile(), images);
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch);
		AutoCompleteTextView autotv = (AutoCompleteTextView) Screens.top(tabs).findViewById(R.id.autotv);
		// A throwaway ListView on the field's own adapter serves as the drop-down handed to the
		// listener; the position is the name's index in PlaceNames.sNames, which matches only
		// while the adapter lists those names unfiltered, and an unknown name gives -1.
		ListView dropDown = new ListView(tabs);
		dropDown.setAdapter(autotv.getAdapter());
		int position = Arrays.asList(PlaceNames.sNames).indexOf(name);
		autotv.getOnItemClickListener().onItemClick(dropDown, null, position, position);
		Screens.idle();
		return tabs;
	}

	@Test
	public void aSuggestedNameOpensItsDetailsWithTheImageFromTheHost() throws Exception {
		final Activity details = Screens.top(search("Karama Center", new File("stubs/standin/dxbimages")));
		assertTrue(details instanceof SearchDetail_Activity);
		assertEquals("Karama Center", ((TextView) details.findViewById(R.id.Textview_Title)).getText().toString());
		assertTrue(((TextView) details.findViewById(R.id.textViewAreaDesc)).getText().toString().contains("Al Karama"));
		// The image arrives from a background task; waitFor idles the main looper every 50 ms for
		// up to 200 rounds, about 10 seconds.
		Screens.waitFor(() -> ((ImageView) details.findViewById(R.id.imageViewArea)).getDrawable() != null);
		// The drawable must come from the served file, which is checked through its width of 320.
		assertEquals(320, ((ImageView) details.findViewById(R.id.imageViewArea)).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void anImageTheHostLacksIsReportedNotAvailable() throws Exception {
		// An empty folder serves no image, so the details screen shows this toast instead.
		search("Dubai Mall", folder.newFolder());
		Screens.waitFor(() -> "Image Not Available!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void likeAddsToFavouritesWhichOpenTheDetailsAndASecondTapRemoves() throws Exception {
		TabHostActivity tabs = search("Dubai Zoo", folder.newFolder());
		Screens.click(Screens.top(tabs), R.id.imageButtonLike);
		DatabaseHandler favourites = new DatabaseHandler(tabs);
		// Favourites are keyed by the place's index in localData.localAreaName, stored as text.
		int index = Arrays.asList(localData.localAreaName).indexOf("Dubai Zoo");
		assertTrue(favourites.hasRow(String.valueOf(index)));
		assertEquals(R.drawable.ic_like, shadowOf(((ImageView) Screens.top(tabs).findViewById(R.id.imageButtonLike)).getDrawable()).getCreatedFromResId());

		// Tab 2 holds the favourites, and its refresh button brings Favourites to the top.
		tabs.getTabHost().setCurrentTab(2);
		Screens.idle();
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_refresh);
		Activity list = Screens.top(tabs);
		assertTrue(list instanceof Favourites);
		// Coming back to the tab lists the favourites again and closes the cursor it replaces.
		Cursor shown = ((SimpleCursorAdapter) ((ListView) list.findViewById(R.id.Favoutite_List)).getAdapter()).getCursor();
		tabs.getTabHost().setCurrentTab(0);
		tabs.getTabHost().setCurrentTab(2);
		Screens.idle();
		assertTrue(shown.isClosed());
		// Row 0 is the only favourite, and tapping it opens the place's details on this tab.
		Screens.clickRow(list, R.id.Favoutite_List, 0);
		Activity details = Screens.top(tabs);
		assertEquals("Dubai Zoo", ((TextView) details.findViewById(R.id.Textview_Title)).getText().toString());

		Screens.click(details, R.id.imageButtonLike);
		// The second like removes the row, and going back shows the list reloaded and now empty.
		assertFalse(favourites.hasRow(String.valueOf(index)));
		Screens.click(details, R.id.Button_Back_Actionbar);
		assertEquals(0, ((ListView) Screens.top(tabs).findViewById(R.id.Favoutite_List)).getCount());
	}

	@Test
	public void takeMeThereShowsDirectionsToThePlace() throws Exception {
		TabHostActivity tabs = search("Dubai Mall", folder.newFolder());
		Screens.click(Screens.top(tabs), R.id.imageButtonTakeMeThere);
		Activity directions = Screens.top(tabs);
		assertTrue(directions instanceof TakeMeThere);
		assertEquals("Dubai Mall", ((TextView) directions.findViewById(R.id.Textview_Title)).getText().toString());
		ShadowWebView web = shadowOf((android.webkit.WebView) directions.findViewById(R.id.WebView_Take_Me_There));
		String url = web.getLastLoadedUrl();
		assertNotNull(url);
		// The place name appears percent-encoded in the directions URL, with the space as %20.
		assertTrue(url.contains("destination=Dubai%20Mall"));

		// The page asks for the device's location: its own origin gets it, another one doesn't.
		List<Object> given = new ArrayList<>();
		for (String origin : new String[] { "https://www.google.com/", "https://elsewhere.example/" }) {
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt(origin,
					(o, allow, retain) -> given.addAll(Arrays.asList(o, allow, retain)));
		}
		// Each prompt callback records origin, allow and retain in that order: the page's own
		// origin is allowed, the other is refused, and neither decision is retained.
		assertEquals(Arrays.asList("https://www.google.com/", true, false, "https://elsewhere.example/", false, false), given);
	}
}
