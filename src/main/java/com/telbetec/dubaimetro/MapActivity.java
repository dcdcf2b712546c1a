/*
 * Shows a map page in a WebView with JavaScript and geolocation enabled, plus back and info
 * buttons that work through the hosting ActivityStack. Geolocation requests are allowed only when
 * the asking origin has the same scheme and host as the page URL. Links keep loading in the same
 * WebView.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class MapActivity extends Activity {
	
	WebView webvie;
	TextView tvTitle;
	Button btnInfo,btnBack;
	
	String url="https://www.ridemap.example/dubaimetrorideremind/geofencing/map_current_location_postion.html";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		webvie=(WebView)findViewById(R.id.WebView_Maps_Speed);
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		btnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		tvTitle.setText("Map");
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			     @Override
    			public void onClick(View v) {
    				 
    				ActivityStack pParent=(ActivityStack) getParent();
	    			pParent.pop(); 
    			}
    		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent();
				i.setClass(getParent(), Info.class);
				i.putExtra("fromIntent", "yes");
				ActivityStack pParent=(ActivityStack) getParent();
				// The "yes" extra makes Info show its back button, which pops back to this map.
				pParent.push("second", i);
			}
		}); 
	    
		webvie.getSettings().setJavaScriptEnabled(true);
		webvie.getSettings().setGeolocationEnabled(true);
		webvie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webvie.getSettings().setLoadWithOverviewMode(true);
		webvie.setWebViewClient(new GeoWebViewClient());
		webvie.setWebChromeClient(new GeoWebChromeClient());
		// The geolocation database lives in the parent activity's files directory, so getParent
		// must not be null when this runs.
		webvie.getSettings().setGeolocationDatabasePath(getParent().getFilesDir().getPath());
		webvie.loadUrl(url);
		
	}
	
	/**
	 * Compares scheme and host case-insensitively and ignores path and port. An origin with the
	 * page's host but a different path matches, one using http instead of https does not, and null
	 * gives false.
	 */
	private boolean isMapOrigin(String origin) {
		if (origin == null) {
			return false;
		}
		Uri requested = Uri.parse(origin);
		Uri map = Uri.parse(url);
		return map.getScheme() != null && map.getScheme().equalsIgnoreCase(requested.getScheme())
				&& map.getHost() != null && map.getHost().equalsIgnoreCase(requested.getHost());
	}
	
	 public class GeoWebChromeClient  extends WebChromeClient 
	    {
	        /**
	         * retain is false, so the decision is not remembered and this check runs again on the
	         * next request.
	         */
	        @Override
	        public void onGeolocationPermissionsShowPrompt(String origin,
	                GeolocationPermissions.Callback callback) 
	        {
	            // Grants geolocation to the map page's origin without prompting
	            callback.invoke(origin, isMapOrigin(origin), false);
	        }
	    }

	    /*
		 * Keeps link navigation inside the WebView
		 */
	    public class GeoWebViewClient extends WebViewClient 
	    {
	        /**
	         * Inside this method, url is the parameter, not the activity's url field. Returning
	         * true after loadUrl tells the WebView the app has handled the navigation.
	         */
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) 
	        {
	            view.loadUrl(url);
	            return true;
	        }
	    }
 }
