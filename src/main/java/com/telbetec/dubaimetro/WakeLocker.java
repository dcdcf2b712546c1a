package com.telbetec.dubaimetro;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake from an alarm's broadcast until its service has posted the notification.
 */
public abstract class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		// Releasing first means at most one lock is held, and a second acquire replaces the first.
		release();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DubaiMetro:alarm");
		// The lock has no timeout, so it is held until release is called.
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
