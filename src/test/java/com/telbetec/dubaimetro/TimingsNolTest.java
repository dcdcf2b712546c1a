/*
 * Robolectric tests of the search tab's Metro timings and Nol card screens. They open screens
 * through the Screens helpers and read the activity on top of the tab host. The zone-map test
 * feeds hand-built MotionEvents from pinch and drag into the map's ImageView. It then reads the
 * image matrix to check that zoom stays between 0.5 and 2.0 and that a drag moves the picture by
 * exactly its distance.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Metro timings and the Nol card guide, from the search tab. */
@RunWith(RobolectricTestRunner.class)
public class TimingsNolTest {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void sunToWedShowsFirstThenFridayTowardsJebelAliShowsItsHoursAndIntervals() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch);
		Screens.click(Screens.top(tabs), R.id.imageButtonTimings);
		assertEquals("Timings", text(Screens.top(tabs), R.id.Textview_Title));
		// Row 2 of the timings list opens the Towards Jebel Ali timings.
		Screens.clickRow(Screens.top(tabs), R.id.listView_Timings, 2);
		Activity timings = Screens.top(tabs);
		assertEquals("Towards Jebel Ali", text(timings, R.id.Textview_Title));
		// Before any day button is pressed, the screen shows the Sunday to Wednesday hours.
		assertEquals("05:50H to 00:00H", text(timings, R.id.textView_Timing_Time));
		Screens.click(timings, R.id.button_Fri);
		assertEquals("13:00H to 01:00H", text(timings, R.id.textView_Timing_Time));
		assertEquals("Every 6 minutes", text(timings, R.id.textView_Morning_Peak));
		// On Friday the off-peak interval reads "-".
		assertEquals("-", text(timings, R.id.textView_Off_Peak));
	}

	@Test
	public void theGoldCardShowsItsFeaturesAndPrice() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch);
		Screens.click(Screens.top(tabs), R.id.imageButtonNoiCards);
		Screens.clickRow(Screens.top(tabs), R.id.listView_Nol_Cards, 2);
		Screens.clickRow(Screens.top(tabs), R.id.listView_Nol_Cards_Tickets, 2);
		Activity card = Screens.top(tabs);
		assertEquals("Nol Gold Card", text(card, R.id.Textview_Title));
		assertEquals("Access to Gold Cash Metro Cabin", text(card, R.id.TextView_Feature_Three));
		assertTrue(text(card, R.id.TextView_Card_Price).startsWith("AED 20"));
		// Robolectric's shadow records which resource a drawable was created from, so this checks
		// that the card image came from gold_card.
		assertEquals(R.drawable.gold_card, shadowOf(((ImageView) card.findViewById(R.id.imageViewNoICard)).getDrawable()).getCreatedFromResId());
	}

	/** Two fingers from span `from` to span `to`, in steps, across the view's centre line. */
	private static void pinch(ImageView view, float from, float to) {
		// Every event shares this down time, and event times step 20 ms apart so the detectors see
		// an ordered gesture.
		long down = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		// The first pointer keeps the default id 0, and the second gets id 1.
		props[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Eleven steps move the span linearly. From 400 to 1800, step 5 gives 400 + 1400 * 5 / 10
		// = 1100, which puts the fingers at x 450 and 1550.
		for (int step = 0; step <= 10; step++) {
			float span = from + (to - from) * step / 10;
			coords[0].x = 1000 - span / 2;
			coords[1].x = 1000 + span / 2;
			coords[0].y = coords[1].y = 500;
			// Step 0 puts the second finger down at pointer index 1, and every later step is a
			// two-finger move.
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
			if (step == 0) {
				// Passing a count of 1 sends only the first finger's coordinates, as a gesture's
				// first down needs.
				view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
			}
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// The second finger lifts first and the first finger last, which ends the gesture before
		// the next pinch starts.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 320, MotionEvent.ACTION_UP, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** One finger from (500, 500) by (dx, dy), in steps. */
	private static void drag(ImageView view, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		// The finger goes down at (500, 500), then ten equal moves end at (500 + dx, 500 + dy),
		// where the finger lifts.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, 500, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, 500 + dx * step / 10, 500 + dy * step / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
	}

	private static float value(ImageView view, int index) {
		float[] values = new float[9];
		// getValues fills the nine matrix entries in row order, and the Matrix index constants
		// pick one of them.
		view.getImageMatrix().getValues(values);
		return values[index];
	}

	private static float scale(ImageView view) {
		return value(view, Matrix.MSCALE_X);
	}

	@Test
	public void theZoneMapZoomsWithinItsBoundsAndMovesWithADrag() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch);
		Screens.click(Screens.top(tabs), R.id.imageButtonNoiCards);
		// Row 5 of the Nol list and then row 1 of the fares list lead to the zone map screen.
		Screens.clickRow(Screens.top(tabs), R.id.listView_Nol_Cards, 5);
		Screens.clickRow(Screens.top(tabs), R.id.listView_Nol_Fares, 1);
		ImageView map = (ImageView) Screens.top(tabs).findViewById(R.id.imageView_Fares);
		assertEquals(R.drawable.map, shadowOf(map.getDrawable()).getCreatedFromResId());

		// Each outward pinch widens the span 4.5 times, so two of them would give 20.25 without a
		// bound. The expected 2.0 is the upper limit.
		pinch(map, 400, 1800);
		pinch(map, 400, 1800);
		assertEquals(2.0f, scale(map), 0.001f);
		float x = value(map, Matrix.MTRANS_X), y = value(map, Matrix.MTRANS_Y);
		drag(map, 150, 100);
		// At a fixed scale, a drag should shift the translation by exactly its distance.
		assertEquals(x + 150, value(map, Matrix.MTRANS_X), 0.001f);
		assertEquals(y + 100, value(map, Matrix.MTRANS_Y), 0.001f);
		for (int i = 0; i < 4; i++) {
			// Four inward pinches, each narrowing the span 4.5 times, would go far below 0.5, so
			// 0.5 is the lower limit.
			pinch(map, 1800, 400);
		}
		assertEquals(0.5f, scale(map), 0.001f);
	}
}
