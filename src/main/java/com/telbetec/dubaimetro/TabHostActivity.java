/*
 * Hosts the app's four tabs and a banner ad. onCreate adds the tabs in a fixed order, search,
 * speed, station guide and my reminders, at indices 0 to 3, each running an ActivityStack whose
 * "activity" extra names its first screen. Tab title colours are set first from the "name" extra,
 * then the start tab is picked from the "tab" preference, and only after that is the change
 * listener attached, which from then on colours the current title white and the rest black. AdLoad
 * builds the ad request and loads it into adView when that task finishes.
 */
package com.telbetec.dubaimetro;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class TabHostActivity extends TabActivity{

	AdView adView;
	public static int tabselected=0;
	String name;
	SharedPreferences sharedPreference;
	SharedPreferences.Editor editor; 
	LinearLayout linearlayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_host);
			
		sharedPreference=getSharedPreferences("DubaiMetro", MODE_PRIVATE);
		// The launching intent must carry extras with "name", and the preference "tab" must be
		// set, since both strings are used below without a null check.
		String tab=sharedPreference.getString("tab", null);
		
		Bundle extras=getIntent().getExtras();
		String tabName=extras.getString("name");
		
		name="1";
		
		linearlayout = (LinearLayout)findViewById(R.id.linearLayout);
		
		adView=(AdView)findViewById(R.id.adView);
		new AdLoad().execute();
		
		final TabHost tabHost = getTabHost();
		// Tab for Search Tab
		tabHost.setup();
		// Build.VERSION.SDK is the API level as a string; setShowDividers exists only from
		// Honeycomb on.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
			tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
		}
		
		// search
		TabHost.TabSpec spec;
		Intent intent = new Intent().setClass(this, ActivityStack.class);
		intent.putExtra("activity", "searchactivity");		
		spec = tabHost.newTabSpec("search").setIndicator("Search",getResources().getDrawable(R.drawable.ic_tab_chat)).setContent(intent);
		tabHost.addTab(spec);
		// fav
		Intent intent3 = new Intent().setClass(this, ActivityStack.class);
		intent3.putExtra("activity", "favactivity");		
		spec = tabHost.newTabSpec("Fav").setIndicator("Speed",getResources().getDrawable(R.drawable.ic_tab_fav)).setContent(intent3);
		tabHost.addTab(spec);
		
		// about
		Intent intent2 = new Intent().setClass(this, ActivityStack.class);
		intent2.putExtra("activity", "infoactivity");		
		spec = tabHost.newTabSpec("about").setIndicator("Station Guide",getResources().getDrawable(R.drawable.ic_tab_info)).setContent(intent2);
		tabHost.addTab(spec);
		
		// Settings
		Intent intent4 = new Intent().setClass(this, ActivityStack.class);
		intent4.putExtra("activity", "settingsactivity");		
		spec = tabHost.newTabSpec("contact").setIndicator("My Reminders",getResources().getDrawable(R.drawable.ic_tab_settings)).setContent(intent4);
		tabHost.addTab(spec);
		
		tabHost.getTabWidget().setDividerDrawable(null);
		
		// Each run of the inner loop recolours every title, so the end state is all titles black
		// except the one matching the name extra, e.g. "info" whitens index 2; the outer loop also
		// clears each tab's background.
		for(int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
		    //Set Tab Unselected
		    tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT); 
		    for(int j = 0; j < tabHost.getTabWidget().getChildCount(); ++j) {
		        TextView tv = (TextView) tabHost.getTabWidget().getChildAt(j).findViewById(android.R.id.title);
		        tv.setTextColor(Color.BLACK);
		       
		        if(tabName.equalsIgnoreCase("search") && j == 0){
		    		tv.setTextColor(Color.WHITE);
		    	}
		        if(tabName.equalsIgnoreCase("fav") && j == 1){
		    		tv.setTextColor(Color.WHITE);
		    	}
		        if(tabName.equalsIgnoreCase("info") && j == 2){
		    		tv.setTextColor(Color.WHITE);
		    	}
		        if(tabName.equalsIgnoreCase("settings") && j == 3){
		    		tv.setTextColor(Color.WHITE);
		    	}
		    }
		}
		
		editor = sharedPreference.edit();
		
		
		
		// A value other than "0" to "3" leaves the first added tab, index 0, current. The listener
		// is not attached yet, so the colours set above are not redone here and may mark a
		// different tab than the one shown.
		if(tab.equalsIgnoreCase("0")){
			tabHost.setCurrentTab(0);
		}else if(tab.equalsIgnoreCase("2")){
			tabHost.setCurrentTab(2);
		}else if(tab.equalsIgnoreCase("1")){
			tabHost.setCurrentTab(1);
		}else if(tab.equalsIgnoreCase("3")){
			tabHost.setCurrentTab(3);
		}
		
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				// highlight only the current tab's title
				for(int j = 0; j < tabHost.getTabWidget().getChildCount(); ++j) {
					TextView tv = (TextView) tabHost.getTabWidget().getChildAt(j).findViewById(android.R.id.title);
					tv.setTextColor(Color.BLACK);
					if(j == tabHost.getCurrentTab()){
						tv.setTextColor(Color.WHITE);
					}
				}
				
			}
		});
		
	}

	@Override
	protected void onResume(){
	    super.onResume();
	    if( adView != null)
	        adView.resume();
	}

	@Override
	public void onDestroy(){
	    if( adView != null)
	        adView.destroy();
	    super.onDestroy();
	}
	
	/**
	 * Builds the AdRequest off the main thread and loads it on the main thread in onPostExecute,
	 * where views may be touched; it needs adView assigned before execute is called, as onCreate
	 * does.
	 */
	public class AdLoad extends AsyncTask<String, String, String>{

		AdRequest adRequest;
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
	        adRequest = new AdRequest.Builder().build();		        		        		       			    
			return null;
		}
		
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			adView.loadAd(adRequest);
		}
		
	}
	
}
