/*
 * Lets the user pick a day on a CalendarView inside an ActivityStack parent and hands it to
 * Reminder as "dd MMM yyyy" text. datepicked starts as today, is replaced on each day change, and
 * is copied to Reminder.pickdate in onPause. The date therefore reaches Reminder whenever this
 * screen leaves the foreground, whether through back, info or anything else.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateSelect extends Activity {

	CalendarView cv;
	String datepicked;
	Calendar cal;
	int day, month,year;
	private SimpleDateFormat dateFormat;

	TextView tvTitle;
     
	Button btnback;
	Button btninfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_select);
		cv = (CalendarView) findViewById(R.id.calendarView1);
		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		btnback = (Button) findViewById(R.id.Button_Back_Actionbar);
		btninfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		tvTitle.setText("Select Date");
		dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

		// Leaving without touching the calendar still hands back today's date.
		datepicked = dateFormat.format(new Date());

		cv.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

			@Override
			public void onSelectedDayChange(CalendarView view, int year,
					int month, int dayOfMonth) {

				// Calendar.getInstance starts at the current moment, then year, month and day are
				// overwritten. CalendarView's month is zero-based like Calendar.MONTH, so month 2
				// with day 5 formats as "05 Mar" followed by the year.
				cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, month);
				cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				datepicked = dateFormat.format(cal.getTime());

			}
		});

		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This assumes the activity is hosted by an ActivityStack. pop returns to the
				// previous screen, and onPause then publishes the date.
				ActivityStack activitystack = (ActivityStack) getParent();
				activitystack.pop();

			}
		});

		btninfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The intent targets the parent, because the parent stack is what hosts Info as
				// the "third" screen.
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack) getParent()).push("third", intent);

			}
		});

	}

	// Hand the chosen date back to the reminder screen
	@Override
	protected void onPause() {
		super.onPause();

		// Reminder reads this static field, so the last selection wins.
		Reminder.pickdate = datepicked;

	}

}
