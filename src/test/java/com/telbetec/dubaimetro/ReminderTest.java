/*
 * Exercises the reminder feature end to end on Robolectric. Before each test a fresh form is
 * opened from the home entry LinearLayoutSearch3 and its add button. The save helper fills the
 * form through the screens a user would pass: time range, calendar, repeat dialog and title.
 * Saving switches the tab to the Reminder list. The tests then read the details dialog, the alarm
 * recorded by the form's AlarmManager shadow, the stored order, deletion with its alarm cancel,
 * range validation, and the notification the alarm's service posts. Only save sets the alarms
 * field.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My reminders, adding one, and its alarm. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private TabHostActivity tabs;
	/** The form's own AlarmManager (each context has its own one on this host). */
	private AlarmManager alarms;

	@Before
	public void newForm() {
		// Both fields are static on Reminder, so they are emptied here to keep a range or date
		// picked in an earlier test from prefilling this form.
		Reminder.timerange = "";
		Reminder.pickdate = "";
		tabs = Screens.openTab(R.id.LinearLayoutSearch3);
		Screens.click(Screens.top(tabs), R.id.imageButton_topbar_add_reminder);
		// Every test starts from this: the add button has pushed AddReminder onto the tab's stack.
		assertTrue(Screens.top(tabs) instanceof AddReminder);
	}

	private static String text(Object screen, int id) {
		// Works for a Dialog or an Activity; anything else fails the cast, and a missing id fails
		// on getText with a NullPointerException.
		TextView view = (TextView) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id));
		return view.getText().toString();
	}

	/** In the time range screen: picks both ends and taps back. */
	private void range(int fromHour, int toHour) {
		// Reads the screen on top at call time, so the caller must have opened TimeRange first.
		Activity range = Screens.top(tabs);
		TimePicker picker = (TimePicker) range.findViewById(R.id.timePicker_Time_Range);
		Screens.click(range, R.id.button_Time_To);
		// Despite the click order, the hours land as named: range(10, 9) is refused with "From
		// Time should not be greater than To Time", so 10 became From and 9 became To.
		picker.setHour(fromHour);
		// Stepping the minute to 1 and back leaves it at 0 with a real change in between, so a
		// listener that fires only on change still reports the new time.
		picker.setMinute(1);
		picker.setMinute(0);
		Screens.click(range, R.id.button_Time_From);
		picker.setHour(toHour);
		picker.setMinute(1);
		picker.setMinute(0);
		Screens.click(range, R.id.Button_Back_Actionbar);
	}

	/** Fills the form (9 to 10 on 15 Jan 2027, the given row of the repeat dialog) and saves it. */
	private void save(String title, int repeat) {
		// Rows 1, 2 and 4 open the time range screen, the date screen and the repeat dialog;
		// positions include header views, as in Screens.clickRow.
		Screens.clickRow(Screens.top(tabs), R.id.Listview_Recurrences, 1);
		range(9, 10);
		Screens.clickRow(Screens.top(tabs), R.id.Listview_Recurrences, 2);
		CalendarView calendar = (CalendarView) Screens.top(tabs).findViewById(R.id.calendarView1);
		// The screen's date listener is read by reflection from the CalendarView's delegate and
		// called directly, as a tap on a day would; months are zero based, so Calendar.JANUARY
		// with 15 is 15 Jan 2027.
		CalendarView.OnDateChangeListener picked = ReflectionHelpers.getField(
				ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
		picked.onSelectedDayChange(calendar, 2027, Calendar.JANUARY, 15);
		Screens.click(Screens.top(tabs), R.id.Button_Back_Actionbar);

		Screens.clickRow(Screens.top(tabs), R.id.Listview_Recurrences, 4);
		ListView repeats = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ListView_Dialog);
		// A freshly built row from the adapter is enough for the click, and repeat serves as both
		// position and id: row 0 later shows as recurrence None, and row 1 gives a daily interval.
		repeats.performItemClick(repeats.getAdapter().getView(repeat, null, repeats), repeat, repeat);
		Screens.idle();
		((EditText) Screens.top(tabs).findViewById(R.id.EditText_Title)).setText(title);
		// Taken while the form is still on top: after the save click the top screen is the
		// Reminder list, whose context has a different AlarmManager.
		alarms = (AlarmManager) Screens.top(tabs).getSystemService(Context.ALARM_SERVICE);
		Screens.click(Screens.top(tabs), R.id.Button_Save_Actionbar);
	}

	@Test
	public void anEmptyTitleIsRefused() {
		Screens.click(Screens.top(tabs), R.id.Button_Save_Actionbar);
		assertEquals("Please enter title of your reminder", ShadowToast.getTextOfLatestToast());
		// RetriveAll gives null, not an empty list, when nothing is stored.
		assertNull(new DatabaseHelper(tabs).RetriveAll());
		assertTrue(Screens.top(tabs) instanceof AddReminder);
	}

	@Test
	public void aSavedReminderIsListedWithItsDetailsAndAnExactAlarm() throws Exception {
		save("Pay bills", 0);
		Activity list = Screens.top(tabs);
		assertTrue(list instanceof Reminder);
		Screens.clickRow(list, R.id.listview_reminder, 0);
		Dialog details = ShadowDialog.getLatestDialog();
		assertEquals("Pay bills", text(details, R.id.Textview_Reminder_Set_Title));
		assertEquals("09:00 AM - 10:00 AM", text(details, R.id.textView_set_timerange));
		assertEquals("15 Jan 2027", text(details, R.id.textView_set_date));
		assertEquals("None", text(details, R.id.textView_set_location));
		assertEquals("None", text(details, R.id.textView_set_recurrence));

		// peekNextScheduledAlarm reads the earliest alarm without removing it; the expected
		// instant is 15 Jan 2027 09:00, parsed in the JVM's default time zone.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).parse("15 Jan 2027 09:00 AM").getTime(), alarm.triggerAtTime);
	}

	@Test
	public void aDailyReminderFirstFiresAtThePickedTimeAndTheStoreListsByDate() throws Exception {
		save("Pay bills", 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).parse("15 Jan 2027 09:00 AM").getTime(), alarm.triggerAtTime);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

		DatabaseHelper store = new DatabaseHelper(tabs);
		// The saved reminder (15 Jan 2027) and these two, inserted out of order, come back as 20
		// Dec 2026, 15 Jan 2027, 02 Feb 2027; a plain string sort would put 02 Feb first, so the
		// order shows they are compared as dates.
		store.addReminder(new StoreReminder("Renew card", "09:00 AM - 10:00 AM", "02 Feb 2027", "None", "None", 7));
		store.addReminder(new StoreReminder("Old one", "09:00 AM - 10:00 AM", "20 Dec 2026", "None", "None", 8));
		List<String> dates = new ArrayList<>();
		for (StoreReminder stored : store.getAllReminders()) {
			dates.add(stored.get_date());
		}
		assertEquals(Arrays.asList("20 Dec 2026", "15 Jan 2027", "02 Feb 2027"), dates);
	}

	@Test
	public void aLongPressDeletesTheReminderAndCancelsItsAlarm() {
		save("Pay bills", 0);
		// Captured before the delete, so its PendingIntent can still be checked once the reminder
		// is gone.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		ListView list = (ListView) Screens.top(tabs).findViewById(R.id.listview_reminder);
		// The long-click listener is called directly with a fresh row and the adapter's id for
		// position 0; then the confirmation dialog's Delete_Button is pressed.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		ShadowDialog.getLatestDialog().findViewById(R.id.Delete_Button).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(shadowOf(alarm.operation).isCanceled());
	}

	@Test
	public void theTimeRangeRefusesTheSameAndAReversedRangeAndHandsBackAValidOne() {
		Screens.clickRow(Screens.top(tabs), R.id.Listview_Recurrences, 1);
		// Each call works on the screen still on top: the first two ranges are refused with a
		// toast and leave TimeRange in place, and the third, 10 to 11, closes it.
		range(10, 10);
		assertEquals("Time Range should not be the same", ShadowToast.getTextOfLatestToast());
		range(10, 9);
		assertEquals("From Time should not be greater than To Time", ShadowToast.getTextOfLatestToast());
		assertTrue(Screens.top(tabs) instanceof TimeRange);
		range(10, 11);
		Activity form = Screens.top(tabs);
		ListView rows = (ListView) form.findViewById(R.id.Listview_Recurrences);
		assertEquals("10:00 AM - 11:00 AM", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.TextView_Time_Display)).getText().toString());
	}

	@Test
	public void theAlarmPostsTheSmartReminderNotification() throws Exception {
		save("Pay bills", 0);
		// Sending the alarm's PendingIntent delivers its broadcast; after idling, the service it
		// started is read from the application and run by hand with start id 1.
		shadowOf(alarms).peekNextScheduledAlarm().operation.send();
		Screens.idle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(MyAlarmService.class, service).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(notifications).getNotification(1);
		assertEquals("Smart Reminder", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Pay bills", posted.extras.getString(Notification.EXTRA_TEXT));

		// A second delivery through MyReceiver with an empty intent runs the service again with
		// start id 2, and exactly one notification remains posted.
		new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
		Robolectric.buildService(MyAlarmService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 2);
		assertEquals(1, shadowOf(notifications).size());
	}
}
