package com.telbetec.dubaimetro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores favourite places in the "PlacesInfo" database. Each row keeps a title and an "aid" value,
 * which is the key used to find and delete a favourite.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run on existing installs, and that drops every saved
	 * favourite.
	 */
	private static final int versions = 3;// Database Version

	private static final String DB_NAME = "PlacesInfo";// Database Name

	private static final String TB_NAME = "Favourites";// Table Name

	/**
	 * "_id" is the column name that Android cursor adapters require, so it should not be renamed.
	 */
	public static final String ID_DATA = "_id";

	public static final String TITLE = "title";

	public static final String ARRAY_ID = "aid";

	public DatabaseHandler(Context context) {
		super(context, DB_NAME, null, versions);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String query = "CREATE TABLE " + TB_NAME + "(" + ID_DATA
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + TITLE + " TEXT,"
				+ ARRAY_ID + " INTEGER)";
		db.execSQL(query);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The upgrade drops the table and recreates it rather than migrating it, so all stored
		// rows are lost whatever the old and new versions are.
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);

		onCreate(db);
	}

	// Adding information to database
	public void addFavourite(PlacesData pd) {
		// Open connection for writing
		SQLiteDatabase db = getWritableDatabase();

		// Nothing makes "aid" unique, so calling this twice for the same place stores two rows.
		// Callers can check hasRow first.
		ContentValues values = new ContentValues();
		values.put(TITLE, pd.getName());
		values.put(ARRAY_ID, pd.getArrayid());

		// Inserting Row...
		db.insert(TB_NAME, null, values);
		// Closing here also closes the shared connection that this helper hands out, so any cursor
		// still open from getAllRows stops working.
		db.close();// closing connection
	}

	/**
	 * The cursor comes back already placed on the first row, or past the end when the table is
	 * empty. The caller must close it.
	 */
	public Cursor getAllRows() {
		SQLiteDatabase sqdb = getReadableDatabase();
		// The first argument, true, makes this a SELECT DISTINCT, but _id differs on every row, so
		// duplicate favourites still come back.
		Cursor c = sqdb.query(true, TB_NAME, new String[] { ID_DATA, TITLE,
				ARRAY_ID }, null, null, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	public void deleteFavourite(PlacesData pd) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes by "aid" rather than by _id, so every duplicate row for the place goes at once.
		db.delete(TB_NAME, ARRAY_ID + " = ?",
				new String[] { String.valueOf(pd.getArrayid()) });
		db.close();
	}

	// Returns null when the table is empty
	public ArrayList<PlacesData> RetriveAll() {
		SQLiteDatabase sqdb = getReadableDatabase();
		Cursor cur = sqdb.query(TB_NAME, new String[] { ID_DATA, TITLE,
				ARRAY_ID }, null, null, null, null, null);
		ArrayList<PlacesData> arrlist = null;
		// Callers must handle a null result rather than an empty list.
		if (cur.moveToNext()) {
			arrlist = new ArrayList<PlacesData>();
			do {
				PlacesData sd = new PlacesData();

				sd.setId(cur.getInt(0));
				sd.setName(cur.getString(1));

				sd.setArrayid(cur.getInt(2));
				arrlist.add(sd);
			} while (cur.moveToNext());

		}
		cur.close();
		return arrlist;
	}

	/**
	 * arrayid is passed as text and compared against an INTEGER column; SQLite's type affinity
	 * converts it to a number before comparing.
	 */
	public boolean hasRow(String arrayid) {
		SQLiteDatabase db = this.getWritableDatabase();

		String selectString = "SELECT * FROM " + TB_NAME + " WHERE " + ARRAY_ID
				+ " =? ";

		// Add the String you are searching by here.
		// Put it in an array to avoid an unrecognized token error
		Cursor cursor = db.rawQuery(selectString, new String[] { arrayid });

		boolean hasObject = false;
		if (cursor.moveToFirst()) {
			hasObject = true;
		}

		// Both the cursor and the database are closed here; RetriveAll leaves the database open.
		cursor.close(); // close cursor
		db.close(); // close database
		return hasObject;
	}

}
