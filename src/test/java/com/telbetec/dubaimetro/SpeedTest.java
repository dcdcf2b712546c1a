/*
 * Tests the speed tab, opened from the home entry LinearLayoutSearch1, with Robolectric's
 * location, connectivity and geocoding. GeocodingService replaces Geocoder for the whole class and
 * returns whatever list a test puts in answer. gpsOn enables the GPS provider on the application's
 * LocationManager before each test. The tests feed a fix and read the km/h text, then open the map
 * screen and check its WebView's location grants. Others check the station line with a geocoded
 * address and with no network, and the alert shown when location is off.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Speed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedTest.GeocodingService.class)
public class SpeedTest {

	/** The phone's geocoding service: answers every lookup with the test's addresses. */
	@Implements(Geocoder.class)
	public static class GeocodingService {
		/**
		 * Empty by default, so a lookup finds no address unless a test sets one; because it is
		 * static, a value set here stays for later lookups.
		 */
		static List<Address> answer = Collections.emptyList();

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Ignores the coordinates and maxResults.
			return answer;
		}
	}

	private LocationManager locations;

	@Before
	public void gpsOn() {
		locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * Builds a GPS fix at fixed coordinates, with a speed in metres per second, stamped with the
	 * current time.
	 */
	private static Location fix(float speed) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(25.2);
		location.setLongitude(55.28);
		location.setSpeed(speed);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aGpsFixShowsItsSpeedInKmhAndMapViewOpensTheMap() {
		TabHostActivity tabs = Screens.openTab(R.id.LinearLayoutSearch1);
		Activity speed = Screens.top(tabs);
		assertEquals("0.0", text(speed, R.id.TextView_Speed));
		shadowOf(locations).simulateLocation(fix(10f));
		Screens.idle();
		// 10 m/s times 3.6 gives 36.0 km/h.
		assertEquals("36.0", text(speed, R.id.TextView_Speed));

		Screens.click(speed, R.id.TextView_Map_View);
		Activity map = Screens.top(tabs);
		assertTrue(map instanceof MapActivity);

		// The map page gets the location only from its own origin over https, never over cleartext.
		android.webkit.WebView web = (android.webkit.WebView) map.findViewById(R.id.WebView_Maps_Speed);
		String page = shadowOf(web).getLastLoadedUrl();
		assertTrue(page.startsWith("https://"));
		// The https page URL is allowed, and the same URL over http is refused.
		assertEquals(Arrays.asList(true, false), Screens.locationGrants(web, page, page.replace("https://", "http://")));
	}

	@Test
	public void onlineTheGeocodedAddressShows() {
		// Each context has its own LocationManager here: give the tab's one a last fix.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new PhoneHost.PreCreated() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
				// Runs before each activity's onCreate, so the screen finds a last GPS fix in its
				// own LocationManager when it starts.
				LocationManager tabLocations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
				shadowOf(tabLocations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(0f));
			}
		});
		Address address = new Address(Locale.US);
		address.setAddressLine(0, "Sheikh Zayed Road");
		address.setAddressLine(1, "Dubai");
		// The two address lines show joined with a comma and a space.
		GeocodingService.answer = Collections.singletonList(address);
		Activity speed = Screens.top(Screens.openTab(R.id.LinearLayoutSearch1));
		assertEquals("Sheikh Zayed Road, Dubai", text(speed, R.id.TextView_Station_Name));
	}

	@Test
	public void offlineNoInternetConnectionShows() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the station line shows the offline text.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity speed = Screens.top(Screens.openTab(R.id.LinearLayoutSearch1));
		assertEquals("No Internet Connection", text(speed, R.id.TextView_Station_Name));
	}

	@Test
	public void gpsOffShowsTheSettingsAlert() {
		// With location switched off, opening the tab shows an alert titled GPS settings.
		shadowOf(locations).setLocationEnabled(false);
		Screens.openTab(R.id.LinearLayoutSearch1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("GPS settings", shadowOf(dialog).getTitle().toString());
	}
}
