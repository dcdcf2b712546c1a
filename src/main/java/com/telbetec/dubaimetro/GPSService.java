/*
 * Acts as its own LocationListener. getLocation registers for updates from the network provider
 * and then the GPS provider, seeding the location from the last known fix, and later fixes
 * overwrite it through onLocationChanged. getLocationAddress reverse-geocodes the stored location
 * into one comma-joined line, and closeGPS removes the listener. getLocation has to run first so
 * that a location is stored.
 */
package com.telbetec.dubaimetro;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the current location from the enabled providers and turns it into an address.
 */
public class GPSService implements LocationListener {

	/**
	 * Updates come at most once a minute (60,000 ms) and only after a move of at least 10 metres.
	 */
	private static final long MIN_TIME = 1000 * 60;
	private static final float MIN_DISTANCE = 10;

	private Context context;
	private LocationManager locationManager;
	private Location location;
	public boolean isLocationAvailable = false;

	public GPSService(Context context) {
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public Location getLocation() {
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER,
				LocationManager.GPS_PROVIDER }) {
			// Once a location is held, no further provider is asked. If the network provider gives
			// a last fix, GPS is neither registered nor read; a later call with a location already
			// set registers nothing.
			if (location == null && locationManager.isProviderEnabled(provider)) {
				locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
				location = locationManager.getLastKnownLocation(provider);
			}
		}
		isLocationAvailable = location != null;
		return location;
	}

	public String getLocationAddress() {
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (addresses == null || addresses.isEmpty()) {
				return "Address not found";
			}
			Address address = addresses.get(0);
			StringBuilder line = new StringBuilder();
			// Lines run from index 0 through getMaxAddressLineIndex inclusive and are joined with
			// ", ", so two lines A and B become "A, B".
			for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
				line.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
			}
			return line.toString();
		} catch (IOException e) {
			// The geocoder throws IOException when its backend cannot be reached, and a fixed text
			// is returned in place of an address.
			return "Service Not Available!";
		}
	}

	public void closeGPS() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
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
}
