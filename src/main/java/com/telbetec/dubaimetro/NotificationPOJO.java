/*
 * Holds one notice's title, message and date as read from the XML; any of them is null when its
 * element was absent or empty.
 */
package com.telbetec.dubaimetro;

/**
 * One notification from the notices service.
 */
public class NotificationPOJO {

	private String title;
	private String message;
	private String date;

	public NotificationPOJO(String title, String message, String date) {
		this.title = title;
		this.message = message;
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getDate() {
		return date;
	}
}
