package com.telbetec.dubaimetro;

/**
 * Set when the app is opened from a notification, so the search tab opens the notifications list.
 */
public class Utils {

	/**
	 * The flag is static, so it is lost when the process dies. It lasts only while the process
	 * runs, and tests reset it after use.
	 */
	public static boolean open_notification = false;
}
