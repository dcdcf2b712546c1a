/*
 * Holds a place record with an id, an arrayid and a name. Each constructor fills a different
 * subset of these fields, and any field not set stays 0 or null.
 */
package com.telbetec.dubaimetro;

public class PlacesData {

	int id, arrayid;
	String name;
	
	public PlacesData(){
		
	}
	
	public PlacesData(int id, int arrayid, String name) {
		super();
		this.id = id;
		this.arrayid = arrayid;
		this.name = name;
	}
	
	/**
	 * Leaves id at 0 and name null.
	 */
	public PlacesData(int arrayid) {
		super();
		this.arrayid = arrayid;
	}
	
	public PlacesData(int arrayid, String name) {
		super();
		this.arrayid = arrayid;
		this.name = name;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getArrayid() {
		return arrayid;
	}
	public void setArrayid(int arrayid) {
		this.arrayid = arrayid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
