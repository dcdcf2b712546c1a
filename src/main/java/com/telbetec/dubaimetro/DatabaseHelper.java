/*
 * Keeps reminders (title, time, date, location, recurrence and alarm id) in one SQLite table of
 * the "RemindData" database. addReminder writes one StoreReminder per row, and RetriveAll,
 * getAllReminders and getReminder rebuild StoreReminder objects by reading columns by position.
 * The column order in onCreate and in each projection must therefore stay in step with the setter
 * calls. getAllRows hands out a raw cursor of id, title and alarm id, and deleteReminder removes a
 * row by its _id.
 */
package com.telbetec.dubaimetro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes existing installs run onUpgrade, which drops every stored
	 * reminder.
	 */
	private static final int versions = 2;// Database Version

	private static final String DB_NAME = "RemindData";// Database Name

	private static final String TB_NAME = "Reminds";// Table Name

	/**
	 * Android cursor adapters expect a row id column named "_id".
	 */
	public static final String ID_DATA = "_id";

	public static final String TITLE = "title";

	public static final String TIMES = "time";

	public static final String DATES = "date";

	public static final String LOCA = "location";

	public static final String RECUR = "recurrences";

	public static final String ALARM_ID = "aid";

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, versions);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order here fixes the positions 0 to 6 that getAllReminders reads after SELECT *,
		// so adding a column anywhere but the end shifts every index there.
		String query = "CREATE TABLE " + TB_NAME + "(" + ID_DATA
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + TITLE + " TEXT,"
				+ TIMES + " TEXT," + DATES + " TEXT," + LOCA + " TEXT," + RECUR
				+ " TEXT," + ALARM_ID + " INTEGER)";
		db.execSQL(query);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No data is migrated: the table is recreated empty.
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);

		onCreate(db);
	}

	// Adding information to database
	public void addReminder(StoreReminder sd) {
		// Open connection for writing
		SQLiteDatabase db = getWritableDatabase();
		// _id is left out so SQLite assigns the next autoincrement value.
		ContentValues values = new ContentValues();

		values.put(TITLE, sd.get_title());
		values.put(TIMES, sd.get_time());
		values.put(DATES, sd.get_date());
		values.put(LOCA, sd.get_location());
		values.put(RECUR, sd.get_reccur());
		values.put(ALARM_ID, sd.get_alarmid());

		// Inserting Row
		db.insert(TB_NAME, null, values);
		db.close(); // Close Database
	}

	// Returns null when the table is empty
	public ArrayList<StoreReminder> RetriveAll() {
		SQLiteDatabase sqdb = getReadableDatabase();
		// Indexes 0 to 6 read below follow this projection's order, not the table's.
		Cursor cur = sqdb.query(TB_NAME, new String[] { ID_DATA, TITLE, TIMES,
				DATES, LOCA, RECUR, ALARM_ID }, null, null, null, null, null);
		ArrayList<StoreReminder> arrlist = null;
		// Returns null rather than an empty list when there are no rows.
		if (cur.moveToNext()) {
			// The list is created only once a first row exists, so an empty table yields null.
			arrlist = new ArrayList<StoreReminder>();
			do {
				StoreReminder sd = new StoreReminder();

				sd.setId(cur.getInt(0));
				sd.set_title(cur.getString(1));
				sd.set_time(cur.getString(2));
				sd.set_date(cur.getString(3));
				sd.set_location(cur.getString(4));
				sd.set_reccur(cur.getString(5));
				sd.set_alarmid(cur.getInt(6));
				arrlist.add(sd);
			} while (cur.moveToNext());

		}
		cur.close();
		return arrlist;
	}

	

	public Cursor getAllRows() {
		SQLiteDatabase sqdb = getReadableDatabase();
		// The distinct flag is set, but _id is unique, so every row comes back. The cursor is
		// moved to its first row before return, and the caller must close it.
		Cursor c = sqdb.query(true, TB_NAME, new String[] { ID_DATA, TITLE,
				ALARM_ID }, null, null, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	public List<StoreReminder> getAllReminders() {
		List<StoreReminder> reminderList = new ArrayList<StoreReminder>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TB_NAME + " ORDER BY "
				+ DATES;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				StoreReminder reminder = new StoreReminder();
				// Under SELECT * the columns arrive in table order, so index 0 is _id and index 6
				// is aid. Both are read as text and parsed back to int.
				reminder.setId(Integer.parseInt(cursor.getString(0)));

				reminder.set_title(cursor.getString(1));
				reminder.set_time(cursor.getString(2));
				reminder.set_date(cursor.getString(3));
				reminder.set_location(cursor.getString(4));
				reminder.set_reccur(cursor.getString(5));
				reminder.set_alarmid(Integer.parseInt(cursor.getString(6)));

				// Adding reminder to list
				reminderList.add(reminder);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close(); // Closing database connection

		// The query orders the "dd MMM yyyy" text by its day number, so the list is put in
		// calendar order here.
		final SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
		// A fresh ParsePosition(0) on each call makes every parse start at the first character.
		// The Date objects are then compared in time order, so a later month sorts after an
		// earlier one even when its day number is smaller. Locale.US matches the English month
		// abbreviations that DateSelect writes.
		Collections.sort(reminderList, new Comparator<StoreReminder>() {
			@Override
			public int compare(StoreReminder a, StoreReminder b) {
				return dateformat.parse(a.get_date(), new ParsePosition(0))
						.compareTo(dateformat.parse(b.get_date(), new ParsePosition(0)));
			}
		});
		
		// return reminder list
		return reminderList;
	}

	
	StoreReminder getReminder(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		// This projection leaves out aid, so the reminder built below gets its alarm id from its
		// six-argument constructor, not from the row.
		Cursor cursor = db.query(TB_NAME, new String[] { ID_DATA,  TITLE, TIMES,
				DATES, LOCA, RECUR }, ID_DATA + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		// The constructor arguments follow the projection order: id, title, time, date, location,
		// recurrence.
		StoreReminder reminder = new StoreReminder(cursor.getInt(0),
				cursor.getString(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5));
		cursor.close();
		// return reminder
		return reminder;
	}

	// Delete row by id
	public boolean deleteReminder(long rowId) {
		SQLiteDatabase sqdb = getWritableDatabase();
		// rowId is a long, so the clause holds only digits; 7 gives "_id=7".
		String where = ID_DATA + "=" + rowId;
		// true if at least one record was deleted
		return sqdb.delete(TB_NAME, where, null) != 0;
	}

}
