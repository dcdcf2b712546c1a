/*
 * Collects a reminder's title, time range, date, nearby station and recurrence, then schedules an
 * AlarmManager broadcast to MyReceiver and stores the reminder through DatabaseHelper. The time
 * range and date are read from the static fields Reminder.timerange and Reminder.pickdate, which
 * populateList fills with defaults when they are empty. The station and recurrence are picked in
 * dialogs backed by the static lists stationslist and arrlist. Each pick writes into the station
 * or type field and into the matching row of recurrencelist. The alarm ID comes from an
 * "eventCounter" preference that is incremented when the screen opens and written back only when a
 * reminder is saved.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class AddReminder extends Activity 
{
	DialogItems di;
	ListView lv, lvContent, lv1;
	Button btnback,btnSave;
	ArrayAdapter<Card> adapter;

	/**
	 * Backing rows for the screen's list, in fixed order: 0 Time Range, 1 Date, 2 Location, 3
	 * Recurrence. updateViewStations(2) and updateView(3) rely on that order.
	 */
	private List<Card> recurrencelist = new ArrayList<Card>();
	private SimpleDateFormat dateformat;
	/**
	 * Public and static so other classes can reach them; both are rebuilt on every onCreate, which
	 * resets any earlier selection to the defaults.
	 */
	public static List<Card> stationslist,arrlist;
	StationsListDialog sdi;
	/**
	 * The default matches the preselected "Daily" card in arrlist and the initial Recurrence row
	 * text.
	 */
	String type = "Daily";
	/**
	 * The default matches the preselected "None" card in stationslist and the initial Location row
	 * text.
	 */
	String station = "None";
	PendingIntent pendingIntent;
	SharedPreferences settings;
	TextView tvAlarmId;
	int alarmID, iEventCounter;
	String fromtime, totime, parameter, dateparam;
	private SimpleDateFormat timeformat;
	private SimpleDateFormat datetimeformat;
	Date alarmTime = null;
	DatabaseHelper dbh;
	EditText etTitle;
	String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_reminder);	

		btnback = (Button)findViewById(R.id.Button_Back_Actionbar);
		btnSave = (Button)findViewById(R.id.Button_Save_Actionbar);
		etTitle = (EditText)findViewById(R.id.EditText_Title);
		tvAlarmId = (TextView)findViewById(R.id.textView_AlarmID);

		// Must be created before populateList runs, which uses it both to default the date and to
		// detect today.
		dateformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);				

		arrlist = new ArrayList<Card>();
		arrlist.add(new Card("None", false));
		arrlist.add(new Card("Daily", true));
		arrlist.add(new Card("Weekly", false));
		arrlist.add(new Card("Monthly",false));
		arrlist.add(new Card("Yearly",false));

		stationslist = new ArrayList<Card>();
		stationslist.add(new Card("None", true));
		stationslist.add(new Card("Etisalet", false));
		stationslist.add(new Card("Al Qusais", false));
		stationslist.add(new Card("Airport Free Zone",false));
		stationslist.add(new Card("Al Nahda", false));
		stationslist.add(new Card("Stadium", false));
		stationslist.add(new Card("Al Qiyadah", false));
		stationslist.add(new Card("Abu Hail", false));
		stationslist.add(new Card("Abu Baker Al Siddique", false));
		stationslist.add(new Card("Salah Al Din", false));
		stationslist.add(new Card("Union Square", false));
		stationslist.add(new Card("Baniyas Square", false));
		stationslist.add(new Card("Palm Deira", false));
		stationslist.add(new Card("Al Ras", false));
		stationslist.add(new Card("Al Ghubaiba", false));
		stationslist.add(new Card("Al Fahidi", false));
		stationslist.add(new Card("Khalid Bin Al Waleed", false));
		stationslist.add(new Card("Oud Metha", false));
		stationslist.add(new Card("Dubai Health Care City", false));
		stationslist.add(new Card("Al Jedaf", false));
		stationslist.add(new Card("Creek", false));
		stationslist.add(new Card("Al Rigga", false));
		stationslist.add(new Card("Deira City Centre", false));
		stationslist.add(new Card("GGICO", false));
		stationslist.add(new Card("Airport Terminal 1", false));
		stationslist.add(new Card("Airport Terminal 3", false));
		stationslist.add(new Card("Emirates Headquarters", false));
		stationslist.add(new Card("Al Rashidiya", false));
		stationslist.add(new Card("Al Karama", false));
		stationslist.add(new Card("Al Jaffliya", false));
		stationslist.add(new Card("World Trade Centre", false));
		stationslist.add(new Card("Emirates Towers", false));
		stationslist.add(new Card("Financial Centre", false));
		stationslist.add(new Card("Burj Khalifa/Dubai Mall", false));
		stationslist.add(new Card("Business Bay", false));
		stationslist.add(new Card("Noor Islamic Bank", false));
		stationslist.add(new Card("First Gulf Bank", false));
		stationslist.add(new Card("Mall of the Emirates", false));
		stationslist.add(new Card("Sharaf DG Station", false));
		stationslist.add(new Card("Dubai Internet City", false));
		stationslist.add(new Card("Nakheel", false));
		stationslist.add(new Card("Dubai Marina", false));
		stationslist.add(new Card("Jumeirah Lake Towers", false));
		stationslist.add(new Card("Nakheel Harbour & Tower", false));
		stationslist.add(new Card("Ibn Battuta", false));
		stationslist.add(new Card("Energy", false));
		stationslist.add(new Card("Jebel Ali Industrial", false));
		stationslist.add(new Card("Jebel Ali-Jafza/Limitless Station", false));

		// The rows must exist before the adapter is attached, and the click handler needs the
		// ListView that populateListView looks up.
		populateList();
		populateListView();
		handlingclick();
		dbh = new DatabaseHelper(this);

		settings = getSharedPreferences("preferences",Context.MODE_PRIVATE );
		// Starting from the default 0, the first reminder gets ID 1; a stored 4 gives ID 5.
		// Leaving without saving reuses the same number next time.
		iEventCounter = settings.getInt("eventCounter", 0);

		alarmID = ++iEventCounter;
		if(iEventCounter>0)
		{
			tvAlarmId.setText(String.valueOf(iEventCounter));
		}
		else
		{
			tvAlarmId.setText("There is no event stored in memory.");
		}      

		btnback.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				ActivityStack parentactivity = (ActivityStack)AddReminder.this.getParent();
				parentactivity.pop();
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Only a completely empty title is rejected; whitespace-only titles pass.
				if(etTitle.getText().toString().equals(""))
				{
					Toast.makeText(getApplicationContext(), "Please enter title of your reminder", Toast.LENGTH_SHORT).show();
					hideSoftKeyboard();
				}
				else
				{
					hideSoftKeyboard();

					// Persisting the counter makes the next opened screen start at alarmID + 1.
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("eventCounter", alarmID);
					editor.commit();
					// The label holds the same number as alarmID, so aid and alarmID match here.
					int aid = Integer.parseInt(tvAlarmId.getText().toString());

					title = etTitle.getText().toString();

					// Scheduling happens before the database insert; a parse failure inside
					// setAlarm is caught there, so the reminder is still stored.
					setAlarm(title, aid);
					Log.i("TAG-OUTPUT-TEST",aid + " "+title+ " "+type + " "+ Reminder.timerange+ " "+ Reminder.pickdate+ " "+ Reminder.location);

					StoreReminder sdata = new StoreReminder(title, Reminder.timerange, Reminder.pickdate, station, type,aid);
					dbh.addReminder(sdata);		

					// Saving returns to the previous screen in the parent stack.
					ActivityStack parentactivity = (ActivityStack)AddReminder.this.getParent();
					parentactivity.pop();
				}
			}
		});
	}


	/**
	 * Fills in defaults for an empty time range (now until one hour later, e.g. "08:10 AM - 09:10
	 * AM") and an empty date (today). It writes them back to the Reminder statics so setAlarm and
	 * the save step see the same values, then builds the four rows.
	 */
	private void populateList() 
	{

		Log.i("TAG", "---"+Reminder.timerange);
		// The "hh:mm a" pattern gives an 8-character start time, which setAlarm cuts out with
		// substring(0, 8).
		timeformat=new SimpleDateFormat("hh:mm a", Locale.US);
		if(Reminder.timerange.equals(""))
		{
			fromtime = timeformat.format(new Date());
			totime = timeformat.format(new Date(System.currentTimeMillis()+3600*1000));			
			parameter = fromtime + " - "+ totime;
			Reminder.timerange = parameter;
		}
		else
		{
			Log.i("TAG", "inside if ---"+Reminder.timerange);
		}

		if(Reminder.pickdate.equals(""))
		{
			dateparam = dateformat.format(new Date());
			Reminder.pickdate = dateparam;
		}
		else
		{
			Log.i("TAG", "inside if ---"+Reminder.pickdate);
		}


		recurrencelist.add(new Card("Time Range",
				R.drawable.ic_timerange, Reminder.timerange));
		// The Date row shows "Today" for the current date, while Reminder.pickdate keeps the
		// formatted date itself.
		if(Reminder.pickdate.equalsIgnoreCase(dateformat.format(new Date())))
		{
			recurrencelist.add(new Card("Date",
					R.drawable.ic_date, "Today"));
		}
		else
			recurrencelist.add(new Card("Date",
					R.drawable.ic_date, Reminder.pickdate));

		// Location and Recurrence rows start from the same values as the station and type
		// defaults.
		recurrencelist.add(new Card("Location",
				R.drawable.ic_location, "None"));
		recurrencelist.add(new Card("Recurrence",
				R.drawable.ic_recurrance, "Daily"));
	}
	/**
	 * The empty header view takes list position 0, so the click positions 1 to 4 map to
	 * recurrencelist rows 0 to 3.
	 */
	private void populateListView()
	{
		lvContent = (ListView) findViewById(R.id.Listview_Recurrences);
		lvContent.addHeaderView( new View(this));
		lvContent.addFooterView( new View(this));
		adapter = new CardListAdapter();
		lvContent.setAdapter(adapter);

	}
	private void handlingclick()
	{
		ListView listnw = (ListView) findViewById(R.id.Listview_Recurrences);

		listnw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// Time and date are edited on separate screens pushed onto the parent stack under
				// the "second" key.
				if(position == 1)
				{
					hideSoftKeyboard();
					Intent intent = new Intent();
					intent.setClass(AddReminder.this.getParent(), TimeRange.class);
					((ActivityStack)AddReminder.this.getParent()).push("second", intent);
				}
				if(position == 2)
				{
					hideSoftKeyboard();
					Intent intent = new Intent();
					intent.setClass(AddReminder.this.getParent(), DateSelect.class);
					((ActivityStack)AddReminder.this.getParent()).push("second", intent);
				}

				if(position == 3)
				{
					hideSoftKeyboard();
					// The dialog is built on the parent activity's context, like the other screens
					// this one opens.
					final Dialog dialog = new Dialog(AddReminder.this.getParent());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.stations_dialog);
					dialog.setTitle(null);

					sdi = new StationsListDialog(AddReminder.this.getParent());
					lv1 = (ListView)dialog.findViewById(R.id.ListView_Stations_Dialog);
					lv1.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					lv1.setAdapter(sdi);
					lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {                    	
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								final int position, long id) {
							// Replaces every card so that only the tapped one is marked selected.
							// A non-None station is stored with a prefix, e.g. "Al Ras" becomes "1
							// Km, Al Ras".
							for(int i=0; i< stationslist.size(); i++)
							{
								if(position == i)
								{
									stationslist.set(i, new Card(stationslist.get(i).getTitle(), true));
									if(stationslist.get(i).getTitle().equalsIgnoreCase("None"))
									{
										station = stationslist.get(i).getTitle();
									}
									else
									{
										station = "1 Km, "+stationslist.get(i).getTitle();
									}
								}
								else
									stationslist.set(i, new Card(stationslist.get(i).getTitle(), false));
							}
							sdi.notifyDataSetChanged();

							// The delay keeps the new tick visible for one second before the
							// dialog closes.
							new Thread(new Runnable() {
								public void run() {
									try {
										Thread.sleep(1000);									
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									dialog.dismiss();
								}
							}).start();

							updateViewStations(2);
						}
					});
					dialog.show();
				}
				if(position == 4)
				{
					hideSoftKeyboard();
					final Dialog dialog = new Dialog(AddReminder.this.getParent());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(null);


					di = new DialogItems(AddReminder.this.getParent());
					lv = (ListView)dialog.findViewById(R.id.ListView_Dialog);
					lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					lv.setAdapter(di);

					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {                    	
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								final int position, long id) {
							// Same single-selection update as the station dialog, storing the
							// tapped recurrence name (e.g. "Weekly") in type.
							for(int i=0; i< arrlist.size(); i++)
							{
								if(position == i)
								{
									arrlist.set(i, new Card(arrlist.get(i).getTitle(), true));
									type = arrlist.get(i).getTitle();
								}
								else
									arrlist.set(i, new Card(arrlist.get(i).getTitle(), false));
							}
							di.notifyDataSetChanged();
							new Thread(new Runnable() {
								public void run() {
									try {
										// Here the dialog closes after 800 ms.
										Thread.sleep(800);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									dialog.dismiss();
								}
							}).start();

							updateView(3);
						}
					});
					dialog.show();


				}

			}
		});

	}

	/**
	 * Replaces the Recurrence row with the current type and redraws the list through the adapter.
	 * Nothing changes when lvContent has no child view at index minus the first visible position.
	 */
	private void updateView(int index) 
	{
		View v = lvContent.getChildAt(index - lvContent.getFirstVisiblePosition());
		if(v == null)
			return;
		else
		{
			recurrencelist.set(index, new Card("Recurrence",
					R.drawable.ic_recurrance, type));
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same as updateView, but writes the station text into the Location row.
	 */
	private void updateViewStations(int index) 
	{
		View v = lvContent.getChildAt(index - lvContent.getFirstVisiblePosition());
		if(v == null)
			return;
		else
		{
			recurrencelist.set(index, new Card("Location",
					R.drawable.ic_location, station)); //1Km, ghubaiba
			adapter.notifyDataSetChanged();
		}
	}

	public void setAlarm(String title, int alarmID)
	{
		// Builds "<pickdate> <start>" from the two statics, e.g. a range "08:10 AM - 09:10 AM"
		// gives start "08:10 AM". Math.min keeps substring from throwing on a range shorter than 8
		// characters.
		String date = Reminder.pickdate;

		String timeRange = Reminder.timerange;
		// start time of the range, e.g. "08:10 AM"
		String startTime = timeRange.substring(0, Math.min(timeRange.length(), 8));

		String finaldate = date +" "+ startTime;
		Log.i("TAG", "Time Details :: " + finaldate);

		// The pattern must match the dateformat and timeformat output joined by a space, or parse
		// throws and the catch below skips scheduling.
		datetimeformat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
		try {
			alarmTime = datetimeformat.parse(finaldate);			
			Calendar c = Calendar.getInstance();
			c.setTime(alarmTime);										

			String alarmTitle = etTitle.getText().toString();
			int aid = Integer.parseInt(tvAlarmId.getText().toString());

			Intent myIntent = new Intent(this, MyReceiver.class);
			myIntent.putExtra("title", alarmTitle);
			myIntent.putExtra("alarmID", aid);

			// Using alarmID as the request code gives each reminder its own PendingIntent.
			// FLAG_UPDATE_CURRENT replaces the extras if an ID is reused.
			pendingIntent = PendingIntent.getBroadcast(AddReminder.this, alarmID, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);			
			AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

			// Every type first fires at the picked wall-clock time; the repeating types then
			// repeat at their interval.
			if(type.equalsIgnoreCase("None"))
			{
				alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
			}
			if(type.equalsIgnoreCase("Daily"))
			{				
				// Inexact repeating lets the system shift deliveries. Monthly and Yearly use fixed
				// 30- and 365-day intervals, not calendar months or years.
				alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
			}

			if(type.equalsIgnoreCase("Weekly"))
			{
				alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY*7, pendingIntent);
			}

			if(type.equalsIgnoreCase("Monthly"))
			{
				alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY*30, pendingIntent);
			}

			if(type.equalsIgnoreCase("Yearly"))
			{
				alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY*365, pendingIntent);
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}    
	}

	/**
	 * Shares recurrencelist as its backing list, so replacing an element and then calling
	 * notifyDataSetChanged redraws that row.
	 */
	private class CardListAdapter extends ArrayAdapter<Card> {
		public CardListAdapter() {
			super(AddReminder.this, R.layout.recurence_list_layout, recurrencelist);
		}
		@Override
		public void add(Card object) {
			recurrencelist.add(object);
			notifyDataSetChanged();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			// A recycled row view is reused when the list supplies one, and a new row is inflated
			// only otherwise.
			if (itemView == null) {
				itemView = getLayoutInflater().inflate(R.layout.recurence_list_layout, parent, false);
			}
			Card curr = recurrencelist.get(position);


			TextView titleText = (TextView)itemView.findViewById(R.id.TextView_Title_List);
			ImageView cardImage = (ImageView) itemView.findViewById(R.id.ImageView_Icon);
			TextView param = (TextView) itemView.findViewById(R.id.TextView_Time_Display);

			// Each row shows the card's label, its icon resource and its current value, such as
			// the time range or "Today".
			titleText.setText(curr.getLine1());
			cardImage.setImageResource(curr.getId());
			param.setText(curr.getParameter()); 

			return itemView;
		}                
	}

	/**
	 * Does nothing when no view has focus. It runs before moving to another screen or dialog, and
	 * again on destroy.
	 */
	public void hideSoftKeyboard() {	    
		if(getCurrentFocus()!=null) {
			InputMethodManager inputMethodManager = 
					(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideSoftKeyboard();
	}
}
