package com.telbetec.dubaimetro;

/**
 * One row of a list screen: its text, and as the screen needs a drawable id, a selected flag, a
 * station's places or a value shown beside the text.
 */
public class Card {

	private String line1;
	private int id;
	private boolean flag;
	private String[] places;
	private String parameter;

	public Card(String line1, int id) {
		this.line1 = line1;
		this.id = id;
	}

	public Card(String line1, boolean flag) {
		this.line1 = line1;
		this.flag = flag;
	}

	public Card(String line1, int id, String parameter) {
		this(line1, id);
		this.parameter = parameter;
	}

	public Card(String line1, int id, String[] places) {
		this(line1, id);
		this.places = places;
	}

	/**
	 * Fields that a constructor does not take keep Java's defaults: 0, false or null.
	 */
	public Card(String line1, int id, boolean flag, String[] places) {
		this(line1, id, places);
		this.flag = flag;
	}

	public Card(String[] places) {
		this.places = places;
	}

	/**
	 * getTitle and getLine1 return the same field.
	 */
	public String getTitle() {
		return line1;
	}

	public String getLine1() {
		return line1;
	}

	public int getId() {
		return id;
	}

	public boolean getFlag() {
		return flag;
	}

	public String[] getPlaces() {
		return places;
	}

	public String getParameter() {
		return parameter;
	}
}
