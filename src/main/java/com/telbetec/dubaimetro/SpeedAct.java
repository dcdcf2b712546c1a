/*
 * Shows the device's current GPS speed in km/h and, when a network connection is found at start,
 * an address for the current location, inside a parent activity that must be an ActivityStack.
 * onCreate finds the views and registers this activity as the GPSCallback of a GPSManager when the
 * GPS provider is on, otherwise it calls showSettingsAlert instead. It then fills the shared
 * static station list and wires the top-bar buttons. Each speed update goes through onGPSUpdate,
 * which uses round to turn metres per second into km/h. onDestroy detaches the callback and stops
 * listening so updates stop reaching this activity's views.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SpeedAct extends Activity implements GPSCallback{

	Location loc;
	LocationManager locationManager;
	ImageButton ibFeedback, ibShare, ibInfo;
	ToggleButton tbStart;
	ListView lv;
	TextView tvTitle, tvSpeed, mapView, tvStation;
	CurrentLocationGPS appLocationService;
	StationsListDialog di;
	/**
	 * Public and static, so it is shared by every instance and readable from other classes; each
	 * onCreate replaces it with a fresh list of 47 cards.
	 */
	public static List<Card> arrlist;
	/**
	 * currentSpeed holds metres per second rounded to two places; kmphSpeed holds the value shown
	 * on screen, in km/h.
	 */
	double currentSpeed, kmphSpeed;
	 public static String gps = "";
	Boolean isGPSEnabled = false, isInternetPresent = false;

	private GPSManager gpsManager = null;
    private double speed = 0.0;
    ConnectionDetector condetect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed);

		ibFeedback = (ImageButton) findViewById(R.id.imageButton_topbar_feedback);
		ibShare = (ImageButton) findViewById(R.id.imageButton_topbar_share);
		ibInfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);
		tvTitle = (TextView) findViewById(R.id.textView_topbar_title);
		tvSpeed = (TextView) findViewById(R.id.TextView_Speed);
		mapView = (TextView) findViewById(R.id.TextView_Map_View);
		tbStart = (ToggleButton) findViewById(R.id.togglebutton_topbar_refresh);
		tvStation = (TextView) findViewById(R.id.TextView_Station_Name);

		tvTitle.setText("Speed");
		
		
		condetect = new ConnectionDetector(getApplicationContext());

		// Checked only once, here; the result decides at the end of onCreate whether an address
		// lookup runs or "No Internet Connection" is shown.
		isInternetPresent = condetect.isConnectingToInternet();
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		
		
		
	        // Built with the parent activity as its context, not this activity.
	        gpsManager = new GPSManager(this.getParent());
	        // The provider state is read once at creation, so turning GPS on later does not start
	        // listening until the activity is created again.
	        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	        
        if(isGPSEnabled)
        {
  
	        
	        // A blank Location has a speed of 0, so passing it to onGPSUpdate right away makes the
	        // speed view show "0.0" until a real update arrives.
	        loc = new Location("");
	        
	        
	        gpsManager.startListening(getApplicationContext());
        	gpsManager.setGPSCallback(this);        	
			onGPSUpdate(loc);
	        
        
        }
        else {
        	
        	
        	
        	gpsManager.showSettingsAlert();
        	
          }
       
        
		arrlist = new ArrayList<Card>();
		arrlist.add(new Card("Etisalet", true));
		arrlist.add(new Card("Al Qusais", false));
		arrlist.add(new Card("Airport Free Zone", false));
		arrlist.add(new Card("Al Nahda", false));
		arrlist.add(new Card("Stadium", false));
		arrlist.add(new Card("Al Qiyadah", false));
		arrlist.add(new Card("Abu Hail", false));
		arrlist.add(new Card("Abu Baker Al Siddique", false));
		arrlist.add(new Card("Salah Al Din", false));
		arrlist.add(new Card("Union Square", false));
		arrlist.add(new Card("Baniyas Square", false));
		arrlist.add(new Card("Palm Deira", false));
		arrlist.add(new Card("Al Ras", false));
		arrlist.add(new Card("Al Ghubaiba", false));
		arrlist.add(new Card("Al Fahidi", false));
		arrlist.add(new Card("Khalid Bin Al Waleed", false));
		arrlist.add(new Card("Oud Metha", false));
		arrlist.add(new Card("Dubai Health Care City", false));
		arrlist.add(new Card("Al Jedaf", false));
		arrlist.add(new Card("Creek", false));
		arrlist.add(new Card("Al Rigga", false));
		arrlist.add(new Card("Deira City Centre", false));
		arrlist.add(new Card("GGICO", false));
		arrlist.add(new Card("Airport Terminal 1", false));
		arrlist.add(new Card("Airport Terminal 3", false));
		arrlist.add(new Card("Emirates Headquarters", false));
		arrlist.add(new Card("Al Rashidiya", false));
		arrlist.add(new Card("Al Karama", false));
		arrlist.add(new Card("Al Jaffliya", false));
		arrlist.add(new Card("World Trade Centre", false));
		arrlist.add(new Card("Emirates Towers", false));
		arrlist.add(new Card("Financial Centre", false));
		arrlist.add(new Card("Burj Khalifa/Dubai Mall", false));
		arrlist.add(new Card("Business Bay", false));
		arrlist.add(new Card("Noor Islamic Bank", false));
		arrlist.add(new Card("First Gulf Bank", false));
		arrlist.add(new Card("Mall of the Emirates", false));
		arrlist.add(new Card("Sharaf DG Station", false));
		arrlist.add(new Card("Dubai Internet City", false));
		arrlist.add(new Card("Nakheel", false));
		arrlist.add(new Card("Dubai Marina", false));
		arrlist.add(new Card("Jumeirah Lake Towers", false));
		arrlist.add(new Card("Nakheel Harbour & Tower", false));
		arrlist.add(new Card("Ibn Battuta", false));
		arrlist.add(new Card("Energy", false));
		arrlist.add(new Card("Jebel Ali Industrial", false));
		arrlist.add(new Card("Jebel Ali-Jafza/Limitless Station", false));
		
		 
		// Each navigation handler casts getParent() to ActivityStack and pushes an Intent under
		// the "First" key, so these clicks throw ClassCastException if the parent is any other
		// type.
		mapView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text turns white on the first click and is not set back anywhere in this
				// class.
				mapView.setTextColor(Color.WHITE);
				Intent intent = new Intent();
				intent.setClass(getParent(), MapActivity.class);
				ActivityStack activityStack = (ActivityStack) getParent();
				activityStack.push("First", intent);

			}
		});
		ibFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getParent(), Feedback.class);
				ActivityStack activityStack = (ActivityStack) getParent();
				activityStack.push("First", intent);

			}
		});
		ibShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The share intent is started from this activity directly instead of being pushed
				// on the ActivityStack; the message ends with the store link.
				Uri myUri = Uri
						.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
        		shareIntent.putExtra(Intent.EXTRA_TEXT, "Checkout Dubai Metro Ride & Remind Application on Play Store \n"+myUri);
        		shareIntent.setType("text/plain");
        		startActivity(shareIntent);

			}
		});
		ibInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getParent(), Info.class);
				// The "fromIntent" extra tells Info which screen opened it; here it is "yes".
				intent.putExtra("fromIntent","yes");
				ActivityStack activityStack = (ActivityStack) getParent();
				activityStack.push("First", intent);

			}
		});
		
		if(isInternetPresent)
		{
			
		
		// A separate GPSService is used only for this one-off address lookup, apart from
		// gpsManager's speed updates, and it is closed once the address is shown.
		GPSService mGPSService = new GPSService(this.getParent());
        mGPSService.getLocation();
 
        if (!mGPSService.isLocationAvailable) {
 
        	// With no location, the station view says "GPS Not Detected" and a short toast asks
        	// the user to try again.
        	tvStation.setText("GPS Not Detected");
        	Toast.makeText(getApplicationContext(), "Your location is not available, please try again.", Toast.LENGTH_SHORT).show();
        	
        } else {
 
            //This is what we need to find address from co-ordinates
            
            if(mGPSService.isLocationAvailable)
            {
            	// The address is trimmed before it is shown.
            	String address = mGPSService.getLocationAddress();
            	tvStation.setText(address.trim());
            }
            
            else
            {
            	tvStation.setText("Service Not Available!");
            }
            //closing the service, since we don't need it anymore
            mGPSService.closeGPS();
 
        }
        
     }
        
        else{
        	
        	tvStation.setText("No Internet Connection");
        	
        	Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }
		
		
	}
	/**
	 * Called once from onCreate with a blank Location, then by gpsManager for each update.
	 * getSpeed gives metres per second as a float; it is rounded to two places, multiplied by 3.6
	 * and rounded again, e.g. 5.5 m/s stays 5.5 and becomes 19.8 km/h. The second rounding removes
	 * the floating-point noise the multiplication can add.
	 */
	public void onGPSUpdate(Location location) {
        speed = location.getSpeed();
        
        
        currentSpeed = round(speed, 2, BigDecimal.ROUND_HALF_UP);
        
        kmphSpeed = currentSpeed*3.6;
        
        kmphSpeed = round(kmphSpeed, 2, BigDecimal.ROUND_HALF_UP);
 
        tvSpeed.setText(String.valueOf(kmphSpeed));
    }
	
	@Override
	protected void onDestroy() {
    	
	        // The listener is stopped and the callback cleared before super.onDestroy, so no
	        // update lands on views of a destroyed activity; the field is then nulled.
	        gpsManager.stopListening();            
	        gpsManager.setGPSCallback(null);
	 
	 
	        gpsManager = null;
	 
	         
	        super.onDestroy();
    }
	
	/**
	 * new BigDecimal(double) keeps the exact binary value, so a decimal that looks halfway can
	 * round down: 2.675 with precision 2 and ROUND_HALF_UP gives 2.67, because the stored double
	 * is just below 2.675. precision is the number of decimal places kept.
	 */
	public static double round(double unrounded, int precision, int roundingMode)
	{
	    BigDecimal bd = new BigDecimal(unrounded);
	    BigDecimal rounded = bd.setScale(precision, roundingMode);
	    return rounded.doubleValue();
	}
	
	/**
	 * Runs on the looper of the thread that creates it. A message with what equal to 1 carries the
	 * address in its data bundle under "address"; any other code yields null, which clears the
	 * station text.
	 */
	@SuppressLint("HandlerLeak")
	private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
            case 1:
                Bundle bundle = message.getData();
                locationAddress = bundle.getString("address");
                break;
            default:
                locationAddress = null;
            }
            tvStation.setText(locationAddress);
        }
    }


}
