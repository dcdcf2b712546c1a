/*
 * Home menu that sends the user into TabHostActivity on one of four tabs and, on start, makes sure
 * push registration has run. onCreate reads the "sentTokenToServer" preference and starts
 * RegistrationIntentService only when Play services are available and the token has not been sent.
 * The receiver registered between onResume and onPause refreshes that flag when the service
 * broadcasts completion. Each menu tile, and the Utils.open_notification shortcut, first commits
 * the chosen tab index to the "DubaiMetro" preferences, then starts TabHostActivity and finishes
 * this screen.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.telbetec.dubaimetro.notification.RegistrationIntentService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class MainActivity extends Activity{
	
	LinearLayout lSearch,lSearch1,lSearch2,lSearch3;
	AlertDialog.Builder alertDialog;
	String deviceIdInserted;
	
	/**
	 * Request code handed to the Play services error dialog.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private BroadcastReceiver mRegistrationBroadcastReceiver;
	/**
	 * Mirrors the "sentTokenToServer" preference and stays false until registration reports
	 * success.
	 */
	boolean sentToken = false;
	public static String regId;
	public static String appId = "81";
	SharedPreferences sharedPreference;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		lSearch=(LinearLayout)findViewById(R.id.LinearLayoutSearch);
		lSearch1=(LinearLayout)findViewById(R.id.LinearLayoutSearch1);
		lSearch2=(LinearLayout)findViewById(R.id.LinearLayoutSearch2);
		lSearch3=(LinearLayout)findViewById(R.id.LinearLayoutSearch3);
		
		// Refreshes the sentToken field when RegistrationIntentService reports that it is done;
		// registered while this screen is in the foreground.
		mRegistrationBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
				sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
				Log.i("SENT TOKEN:", String.valueOf(sentToken));
			}
		};
		
		sentToken = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("sentTokenToServer", false);
		// When Play services are missing, checkPlayServices has already shown a dialog or finished
		// the activity, and no registration is started.
		if (checkPlayServices()) {
			Log.i("TAG", "Token sent : "+sentToken);
			if (!sentToken) {
				Intent intent = new Intent(this, RegistrationIntentService.class);
				startService(intent);
			}
		}
		
		sharedPreference = getSharedPreferences("DubaiMetro", Context.MODE_PRIVATE);
		editor = sharedPreference.edit();
		
		Log.i("TAG", "Open notification : "+Utils.open_notification);
		if(Utils.open_notification){
			// A pending notification skips the menu and opens the search tab with an
			// open_notification flag. finish does not return, so the rest of onCreate still runs
			// and sets up the tiles.
			editor.putString("tab", "0");
			editor.commit();
			Intent iSearch = new Intent(getApplicationContext(),TabHostActivity.class);
			iSearch.putExtra("name", "search");
			iSearch.putExtra("open_notification", true);
			startActivity(iSearch);
			finish();
		}
		lSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// commit writes synchronously, so the tab index is stored before TabHostActivity
				// starts. The tiles map to tab 0 search, 1 fav, 2 info and 3 settings.
				editor.putString("tab", "0");
				editor.commit();
				Intent i = new Intent(getApplicationContext(),TabHostActivity.class);
				i.putExtra("name", "search");
				startActivity(i);
				finish();
			}
		});
		
		lSearch1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putString("tab", "1");
				editor.commit();
				Intent i = new Intent(getApplicationContext(),TabHostActivity.class);
				i.putExtra("name", "fav");
				startActivity(i);
				finish();
			}
		});
		
		lSearch2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putString("tab", "2");
				editor.commit();
				Intent i = new Intent(getApplicationContext(),TabHostActivity.class);
				i.putExtra("name", "info");
				startActivity(i);
				finish();
			}
		});
		
		lSearch3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putString("tab", "3");
				editor.commit();
				Intent i = new Intent(getApplicationContext(),TabHostActivity.class);
				i.putExtra("name", "settings");
				startActivity(i);
				finish();
			}
		});
		
		SharedPreferences prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
		// Null until saveValueForDeviceId has stored "yes".
		deviceIdInserted =prefs.getString("deviceidinserted", null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The receiver is registered here and unregistered in onPause, so it runs only while the
		// screen is in the foreground and is not registered twice.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter(RegistrationIntentService.REGISTRATION_COMPLETE));
	}

	@Override
	protected void onPause() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
		super.onPause();
	}

	/**
	 * Returns true only on SUCCESS. A user-recoverable error shows the Play services dialog, any
	 * other error finishes the activity, and both cases return false.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				finish();
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Only whether status is null matters. A non-null value adds an OK button that finishes the
	 * activity, while Try Again is always added and only dismisses the dialog.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		if (status != null)
			alertDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
		alertDialog.setNegativeButton("Try Again",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Only dismisses the dialog
					}
				});
		alertDialog.show();
	}
	
	/**
	 * Stores "yes" under "deviceidinserted" in "PREFS_NAME" only for true. False leaves the stored
	 * value unchanged, and a null argument throws when it is unboxed.
	 */
	public void saveValueForDeviceId(Boolean deviceIdInsetred)
	{
		
		if(deviceIdInsetred)
		{
			SharedPreferences settings = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putString("deviceidinserted", "yes");
		    editor.commit();
		}
		
	}
}
