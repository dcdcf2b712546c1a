/*
 * Runs on the IntentService worker thread. It fetches a token from InstanceID, stores it in
 * MainActivity.regId and posts it with MainActivity.appId as a form body, counting only an HTTP
 * 200 answer as success. In every case the result is saved and REGISTRATION_COMPLETE is broadcast
 * locally, so listeners can read the flag.
 */
package com.telbetec.dubaimetro.notification;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.telbetec.dubaimetro.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets this install's push token and registers it with the notices service; "sentTokenToServer"
 * records whether that worked, so MainActivity starts this again until it has.
 */
public class RegistrationIntentService extends IntentService {

	public static final String REGISTRATION_COMPLETE = "registrationComplete";
	private static final String TAG = "RegIntentService";
	private static final String REGISTER_URL = "http://www.notices.example/AppsNotification.asmx/Insert_DeviceID";

	public RegistrationIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean sent = false;
		try {
			// getToken blocks on the network, which is allowed here because onHandleIntent runs
			// off the main thread.
			MainActivity.regId = InstanceID.getInstance(this).getToken(getPackageName(), "GCM");
			// Both values are percent-encoded so that characters such as & or = in them cannot
			// split the form fields.
			String body = "appId=" + Uri.encode(MainActivity.appId) + "&deviceId=" + Uri.encode(MainActivity.regId);
			HttpURLConnection conn = (HttpURLConnection) new URL(REGISTER_URL).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// getResponseCode sends the request and waits for the answer; any other status, such
			// as 500, leaves sent false.
			sent = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			Log.d(TAG, "Failed to complete token refresh", e);
		}
		// commit writes synchronously, so the flag is stored before the broadcast goes out.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putBoolean("sentTokenToServer", sent).commit();
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(REGISTRATION_COMPLETE));
	}
}
