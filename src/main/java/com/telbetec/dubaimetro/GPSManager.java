/*
 * Wraps the GPS provider of the LocationManager. startListening registers a listener that forwards
 * each fix to the callback set by setGPSCallback, and stopListening unregisters it and drops the
 * manager. The listener reads the callback field on each fix, so the callback can be set before or
 * after listening starts; with none set, fixes are dropped. showSettingsAlert uses the
 * constructor's context, while startListening gets the service from the context it is passed.
 */
package com.telbetec.dubaimetro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Listens to the GPS provider and hands each fix to the GPSCallback.
 */
public class GPSManager {

	/**
	 * Fixes are asked for about every 500 ms, with no minimum distance, so they keep arriving when
	 * the device does not move.
	 */
	private static final int gpsMinTime = 500;
	private static final int gpsMinDistance = 0;

	private Context context;
	private LocationManager locationManager;
	private GPSCallback gpsCallback;

	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (gpsCallback != null) {
				gpsCallback.onGPSUpdate(location);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public GPSManager(Context context) {
		this.context = context;
	}

	public void setGPSCallback(GPSCallback gpsCallback) {
		this.gpsCallback = gpsCallback;
	}

	/**
	 * The manager is looked up once and reused. Registering the same listener object again
	 * replaces its earlier request rather than adding a second one.
	 */
	public void startListening(Context context) {
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gpsMinTime,
				gpsMinDistance, locationListener);
	}

	public void stopListening() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		// Cleared so that the next startListening fetches the service again from the context it is
		// given.
		locationManager = null;
	}

	/**
	 * Offers the location settings, where GPS can be turned on.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("GPS settings");
		alertDialog.setMessage("GPS is not enabled. Do you want to go to the settings menu?");
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Opens the system location settings screen; the dialog builder needs an Activity
				// context for show to work.
				context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
}
