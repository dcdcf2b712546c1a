/*
 * Plain holder for one reminder: an int id and alarm id plus strings for title, time, date,
 * recurrence and location. Each constructor sets a subset of these, and any field it skips keeps
 * the Java default, null for a string and 0 for an int, until a setter fills it.
 */
package com.telbetec.dubaimetro;

public class StoreReminder {
	
	int id;
	String _title;
	String _time;
	String _date;
	String _reccur;
	int _alarmid;
	String _location;
	 
	// Empty constructor
	public StoreReminder(){
	         
	}

/**
 * Leaves the location null.
 */
public StoreReminder(int id, String title, String time, String date, String recurrence, int alarmId){
		this.id = id;
		this._title = title;
		this._time = time;
		this._date = date;
		this._reccur = recurrence;
		this._alarmid = alarmId;
	}

/**
 * Location comes before recurrence here, and the alarm id stays 0.
 */
public StoreReminder(int id, String title, String time, String date, String location, String recurrence) {
	this.id = id;
	this._title = title;
	this._time = time;
	this._date = date;
	this._reccur = recurrence;
	this._location = location;
}
 
// constructor
public StoreReminder(int id, String title, String time, String date, String recurrence){
// Neither location nor alarm id is set, so they stay null and 0.
this.id = id;
this._title = title;
this._time = time;
this._date = date;
this._reccur = recurrence;
}
 
public StoreReminder(String title, String time, String date, String location, String recurrence, int alarmid){
// No id is given, so id stays 0 until setId is called.
this._title = title;
this._time = time;
this._date = date;
this._location = location;
this._reccur = recurrence;
this._alarmid = alarmid;
}
 
public StoreReminder(int id){
// Only the id is set; every string stays null and the alarm id 0.
this.id = id;
}
 
// getting ID
public int getId(){
return this.id;
}
 
// setting id
public void setId(int id){
this.id = id;
}
 
// getting title
public String get_title(){
return this._title;
}
 
// setting title
public void set_title(String n){
this._title = n;
}
 
// getting time
public String get_time(){
return this._time;
}
 
// setting time
public void set_time(String n){
this._time = n;
}

// getting date
public String get_date(){
	return this._date;
}

// setting date
public void set_date(String n){
	this._date = n;
}

// getting recurrence
public String get_reccur(){
	return this._reccur;
}

// setting recurrence
public void set_reccur(String n){
	this._reccur = n;
}

// getting alarmid
public int get_alarmid() {
	return this._alarmid;
}
 
// setting alarmid
public void set_alarmid(int alarmid) {
	this._alarmid = alarmid;
}

public String get_location(){
	return this._location;
}

public void set_location(String _location){
	this._location = _location;
}

}
