/*
 * Fetches a URL and pulls NotificationPOJO entries out of its XML with a pull parser. The text of
 * the latest element is kept and stored as title, message or date when a Title, Message or Date
 * element closes. A closing Notification element turns the current three values into one entry.
 */
package com.telbetec.dubaimetro;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the notices service's XML and reads each Notification element (Title, Message, Date).
 */
public class HandleXML {

	private String urlString;

	public HandleXML(String url) {
		this.urlString = url;
	}

	/**
	 * Never returns null: a failed download or a bad answer gives the notifications read so far.
	 */
	public List<NotificationPOJO> parse() {
		List<NotificationPOJO> list = new ArrayList<NotificationPOJO>();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(15000);
			InputStream stream = conn.getInputStream();
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(stream, null);
				// These values are not reset between Notification elements, so each one carries
				// over until a later child element of the same name replaces it.
				String title = null, message = null, date = null, text = null;
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG) {
						// Each start tag clears the text, so an empty element such as <Date/>
						// stores null rather than text left over from an earlier element.
						text = null;
					} else if (event == XmlPullParser.TEXT) {
						text = parser.getText();
					} else if (event == XmlPullParser.END_TAG) {
						String name = parser.getName();
						if (name.equals("Title")) {
							title = text;
						} else if (name.equals("Message")) {
							message = text;
						} else if (name.equals("Date")) {
							date = text;
						} else if (name.equals("Notification")) {
							list.add(new NotificationPOJO(title, message, date));
						}
					}
				}
			} finally {
				// Closed in finally so the stream is released even when parsing throws; the outer
				// catch then logs the error and keeps what was read.
				stream.close();
			}
		} catch (Exception e) {
			Log.e("HandleXML", "Could not read " + urlString, e);
		}
		return list;
	}
}
