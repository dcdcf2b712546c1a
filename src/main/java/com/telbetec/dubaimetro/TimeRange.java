/*
 * Lets the user pick a from and a to time of day with one TimePicker. The two time labels hold the
 * state as "hh:mm a" text; flag says which label the picker writes, and tapping either label's
 * layout switches flag and loads that label's time into the picker. The on-screen back button
 * leaves only when the range is valid, while the back key shows the same warnings and stays.
 * onPause saves the two labels as "from - to" in Reminder.timerange.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeRange extends Activity{

	Button btnback,btninfo;
	TextView tvTitle, tvFrom, tvTo, tvtoTime, tvfromTime;
	RelativeLayout btnFrom,btnTo;
	TimePicker tpTime;
	Date date=null;
	Date timefrom,timeto;
	private SimpleDateFormat timeformat;
	/**
	 * Only hour and minute are ever set on c, so its date part is whatever it last held; the
	 * formatted output uses only the time.
	 */
	Calendar c=Calendar.getInstance();
	/**
	 * True while the picker edits the from time, false for the to time.
	 */
	boolean flag=true;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_range);
		
		btnback=(Button)findViewById(R.id.Button_Back_Actionbar);
		btninfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		btnFrom=(RelativeLayout)findViewById(R.id.button_Time_To);
		btnTo=(RelativeLayout)findViewById(R.id.button_Time_From);
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		// The button ids are crossed: button_Time_To holds the from label and time, and
		// button_Time_From the to ones.
		tvFrom=(TextView)findViewById(R.id.TextView_From);
		tvTo=(TextView)findViewById(R.id.TextView_To);
		
		tvtoTime=(TextView)findViewById(R.id.textview_To_Time);
		tvfromTime=(TextView)findViewById(R.id.textview_From_Time);
		
		tpTime=(TimePicker)findViewById(R.id.timePicker_Time_Range);
		
		tvTitle.setText("Time Range");
		
		btnback.setBackground(getResources().getDrawable(R.drawable.btn_back));  
		
		setBackgroundOfBtn(0);
		
		// Locale.US keeps the AM and PM markers fixed, so labels written here parse back with the
		// same format. A parsed time falls on the epoch day, so comparing two of them compares
		// times of day.
		timeformat=new SimpleDateFormat("hh:mm a", Locale.US);
		
		tvfromTime.setText(timeformat.format(new Date()));
		// The default range is now to one hour later; e.g. 11:30 PM gives 12:30 AM,
		// which parses earlier than the from time.
		tvtoTime.setText(timeformat.format(new Date(System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS)));
		
		btnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String from=tvfromTime.getText().toString();
				String to=tvtoTime.getText().toString();
				try {
					timefrom=timeformat.parse(from);
					timeto=timeformat.parse(to);
				} catch (ParseException e) {
				}
				// Same text means same time, e.g. "09:00 AM" twice. Otherwise the parsed times are
				// compared, so 10:00 PM to 01:00 AM counts as from after to and a range across
				// midnight is refused.
				if(from.equalsIgnoreCase(to)){
					Toast.makeText(getApplicationContext(), "Time Range should not be the same", Toast.LENGTH_LONG).show();	
				}else{
					if(timefrom.after(timeto)){
						Toast.makeText(getApplicationContext(), "From Time should not be greater than To Time", Toast.LENGTH_LONG).show();
					}else{
						ActivityStack parent = (ActivityStack) getParent();
						// Leaves this screen only when the range passed both checks.
						parent.pop();
					}
				}
			}
		});
		
		btninfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(TimeRange.this.getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				ActivityStack parent = (ActivityStack) getParent();
				parent.push("third", intent);
			}
		});
		
		
		tpTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				c.set(Calendar.HOUR_OF_DAY, hourOfDay);
				c.set(Calendar.MINUTE, minute);
				
				// flag picks the label the change goes to.
				if(flag)
					tvfromTime.setText(timeformat.format(c.getTime()));
				
				if(!flag)
					tvtoTime.setText(timeformat.format(c.getTime()));
			}
		});
		
		btnFrom.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setBackgroundOfBtn(0);
				// flag is switched before the picker is moved, because setCurrentHour and
				// setCurrentMinute may fire the listener above, which writes into the label flag
				// selects.
				flag=true;
				try {
					date=timeformat.parse(tvfromTime.getText().toString());
				} catch (ParseException e) {
				}
				
				c.setTime(date);
				tpTime.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
				tpTime.setCurrentMinute(c.get(Calendar.MINUTE));
			}
		});
		
		btnTo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setBackgroundOfBtn(1);
				flag=false;
				try {
					date=timeformat.parse(tvtoTime.getText().toString());
				} catch (ParseException e) {
				}
				
				c.setTime(date);
				tpTime.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
				tpTime.setCurrentMinute(c.get(Calendar.MINUTE));
			}
		});
		
		
	}

	/**
	 * Resets both layouts and all four texts to the unselected look, then highlights the from side
	 * for 0 or the to side for 1; any other value leaves both unselected.
	 */
	public void setBackgroundOfBtn(int i) {
		btnFrom.setBackgroundResource(R.drawable.time_range_button);
		tvFrom.setTextColor(Color.BLACK);
		
		btnTo.setBackgroundResource(R.drawable.to_button);
		tvTo.setTextColor(Color.BLACK);
		
		tvtoTime.setTextColor(Color.BLACK);
		tvfromTime.setTextColor(Color.BLACK);
		
		switch (i) {
		case 0:				
			btnFrom.setBackgroundResource(R.drawable.time_range_button_selected);
			tvFrom.setTextColor(Color.WHITE);
			
			tvfromTime.setTextColor(Color.WHITE);
				
			break;
			
		case 1:
			btnTo.setBackgroundResource(R.drawable.to_button_selected);
			tvTo.setTextColor(Color.WHITE);
							
			tvtoTime.setTextColor(Color.WHITE);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // The back key is always consumed, valid range or not, so it never leaves this screen; only
	  // the on-screen back button does. Other keys return false and keep their default handling.
	  if (keyCode == KeyEvent.KEYCODE_BACK) {
		String from=tvfromTime.getText().toString();
		String to=tvtoTime.getText().toString();
		
		try {
			timefrom=timeformat.parse(from);
			timeto=timeformat.parse(to);
		} catch (ParseException e) {
		}
		
		if(from.equalsIgnoreCase(to))
			Toast.makeText(getApplicationContext(), "Time Range should not be the same", Toast.LENGTH_LONG).show();
		
		if(timefrom.after(timeto))
			Toast.makeText(getApplicationContext(), "From Time should not be greater than To Time", Toast.LENGTH_LONG).show();
		
	    return true;
	  }       
	  return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Runs on every pause, whether or not the range passed the checks, e.g. storing "09:00 AM
		// - 10:00 AM".
		Reminder.timerange=tvfromTime.getText().toString() + " - " + tvtoTime.getText().toString();
	}
}
