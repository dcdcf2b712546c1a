/*
 * Robolectric tests of the station guide reached from the LinearLayoutSearch2 tab. They check the
 * station list's size, names and line colours, opening a station's places and then a place, a
 * blank place that opens nothing, and the top-bar round trip to Favourites and back. Each test
 * drives screens through the Screens helpers and reads whichever activity is on top of the tab
 * host after each step.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The station guide and its places of interest. */
@RunWith(RobolectricTestRunner.class)
public class StationGuideTest {

	/**
	 * Builds a fresh row from the list's adapter, passing null so no view is recycled, and returns
	 * the title TextView inside it.
	 */
	private static TextView row(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.TextView_Title_List);
	}

	@Test
	public void fortyStationsRedThenGreenAndAStationListsItsPlaces() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch2);
		Activity guide = Screens.top(tabs);
		// The adapter counts two rows besides the forty stations, so forty stations means a count
		// of 42.
		assertEquals(40, ((ListView) guide.findViewById(R.id.listView_Station_Guide)).getAdapter().getCount() - 2);
		assertEquals("Jafza/Limitless", row(guide, R.id.listView_Station_Guide, 1).getText().toString());
		// Row 27 is the last row checked in red and row 28 the first in green, which fixes where
		// the red stations end and the green begin.
		assertEquals(Color.parseColor("#F44336"), row(guide, R.id.listView_Station_Guide, 27).getCurrentTextColor());
		assertEquals("Al Qusais", row(guide, R.id.listView_Station_Guide, 28).getText().toString());
		assertEquals(Color.parseColor("#4CAF50"), row(guide, R.id.listView_Station_Guide, 28).getCurrentTextColor());

		// Row 17 is expected to open the places list for Al Karama. That list holds three places
		// plus the same two extra rows, and its row 1 opens Karama Center.
		Screens.clickRow(guide, R.id.listView_Station_Guide, 17);
		Activity places = Screens.top(tabs);
		assertEquals("Al Karama", ((TextView) places.findViewById(R.id.textview_Station_Name_Places)).getText().toString());
		assertEquals(3, ((ListView) places.findViewById(R.id.listView_Places_Of_Interest)).getAdapter().getCount() - 2);
		Screens.clickRow(places, R.id.listView_Places_Of_Interest, 1);
		assertEquals("Karama Center", ((TextView) Screens.top(tabs).findViewById(R.id.Textview_Title)).getText().toString());
	}

	@Test
	public void aBlankPlaceDoesNothing() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch2);
		// The station at row 27 has a blank place at row 1 of its places list.
		Screens.clickRow(Screens.top(tabs), R.id.listView_Station_Guide, 27);
		Activity places = Screens.top(tabs);
		Screens.clickRow(places, R.id.listView_Places_Of_Interest, 1);
		// assertSame compares identity, so any newly started screen on top would fail this test.
		assertSame(places, Screens.top(tabs));
	}

	@Test
	public void theFavouritesButtonOpensFavouritesWhoseBackReturns() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch2);
		// The button with the refresh id opens Favourites, and in Favourites the button with the
		// feedback id goes back to the guide.
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_refresh);
		assertTrue(Screens.top(tabs) instanceof Favourites);
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_feedback);
		assertTrue(Screens.top(tabs) instanceof StationGuide);
	}
}
