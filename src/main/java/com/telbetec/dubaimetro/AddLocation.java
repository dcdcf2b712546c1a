/*
 * Lets the user pick a named place and a radius, shows the place on a web map, and hands the
 * choice back through Reminder's static fields whenever the screen pauses. The screen runs inside
 * a parent activity: the animations, the warning dialog and the geolocation database path all use
 * getParent(), and the done button pops the parent as an ActivityStack. An autocomplete box offers
 * names from PlaceNames.sNames. Picking one looks up its coordinates in a long case-insensitive
 * if/else chain and reloads the map page with lat and long query parameters, while an unmatched
 * name opens a warning dialog that can clear the choice. A seek bar with meters and kilometers
 * modes keeps the distance and unit fields in step with the text views, and onPause joins them
 * into a string such as "350 m". The WebView runs JavaScript, keeps link navigation inside itself,
 * and grants location only to pages whose scheme and host match url.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Implements AnimationListener only so it can be passed to setAnimationListener for the four slide
 * animations in onCreate.
 */
public class AddLocation extends Activity implements Animation.AnimationListener{
	Button refresh,btndone,mbtn,kmbtn;
	ImageButton ibclear,ibUD,ibUDCopy;
	WebView webvie;
	Context context;
	
	/**
	 * Loaded in onCreate from the parent's context. slideDown and moveup run when the panel opens
	 * through ibUDCopy; slideUp and move run when it closes through ibUD.
	 */
	Animation slideDown,move,slideUp,moveup;
	View lay;
	ImageView separator;
	
	AutoCompleteTextView My_auto_Cmplt_Tv;
	/**
	 * Holds the same array reference as PlaceNames.sNames. The adapter built from it supplies
	 * every suggestion, so every name it can offer needs a matching branch in the item-click
	 * chain, or picking it opens the warning dialog.
	 */
	final String[] placeNames = PlaceNames.sNames;
	
	SeekBar sb;
	TextView tvValue,tvUnit,tvMin,tvMax;
	/**
	 * Text of the search box when a suggestion was last accepted. It stays empty until then, and
	 * the warning dialog's button sets it back to empty. onPause treats empty as no location
	 * chosen.
	 */
	String place="";
	/**
	 * Snapshots of tvValue and tvUnit. Every seek-bar change, unit switch and panel toggle
	 * refreshes them, so onPause can build the radius string from these fields without reading
	 * views.
	 */
	String distance="";
	String unit="";
	
	/**
	 * Coordinates of the last recognised place. Each branch sets both before building the map URL.
	 * An unmatched name leaves the previous values unchanged. onPause writes place and distance,
	 * not these.
	 */
	double lat,longi ;
	/**
	 * Base map page. onCreate loads it first, and isMapOrigin parses it on every location prompt
	 * to get the scheme and host that are granted location.
	 */
	String url = "https://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html";

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_location);
			
		// The map view; its settings and clients are set near the end of onCreate, just before the
		// first load.
		webvie = (WebView) findViewById(R.id.webView_Maps);
		
		refresh = (Button) findViewById(R.id.Button_Refresh);
		btndone = (Button)findViewById(R.id.Button_Done);
		ibclear = (ImageButton) findViewById(R.id.Clear_Button);
		
		sb=(SeekBar)findViewById(R.id.seekBar1);
		tvValue = (TextView) findViewById(R.id.textView_Range);
		tvUnit = (TextView) findViewById(R.id.textView_Unit);
		tvMin = (TextView) findViewById(R.id.textView_Min_Range);
		tvMax = (TextView) findViewById(R.id.textView_Max_Range);
		
		mbtn = (Button) findViewById(R.id.button_Meter);
		kmbtn = (Button) findViewById(R.id.button_Kilometer);
		
		// Two toggle buttons take turns. ibUDCopy is visible while the options panel lay is
		// closed, and ibUD while it is open; each click handler hides itself and shows the other.
		ibUD = (ImageButton) findViewById(R.id.imageButton_Up_Down);
		ibUDCopy = (ImageButton) findViewById(R.id.imageButton_Up_Down_Copy);
		lay = findViewById(R.id.layout2);
		separator = (ImageView)findViewById(R.id.imageView_Seperator);
			
		// Seed the snapshots from the layout's initial text, so onPause has values even if the
		// user never touches the seek bar or the unit buttons.
		distance = tvValue.getText().toString();
		unit = tvUnit.getText().toString();
		
		// Marks meters as the selected unit, matching the meters range the seek bar gets further
		// down with setMax(800) and the +100 listener.
		setBackgroundOfBtn(0);
		
		// getParent() supplies the context, so this activity must be hosted by a parent. Without
		// one the context is null and loading the animation fails before the screen is usable.
		slideDown = AnimationUtils.loadAnimation(getParent(), R.anim.slide_down);
		move = AnimationUtils.loadAnimation(getParent(), R.anim.move);
		slideUp = AnimationUtils.loadAnimation(getParent(), R.anim.slide_up);
		moveup = AnimationUtils.loadAnimation(getParent(), R.anim.move_up);
		
		// All four share this activity as listener. Its callbacks do nothing, so no step waits for
		// an animation to finish.
		slideDown.setAnimationListener(this);
		move.setAnimationListener(this);
		slideUp.setAnimationListener(this);
		moveup.setAnimationListener(this);
		
		// Each suggestion row inflates list_row and puts the name into textViewListRow; filtering
		// what is shown as the user types is left to ArrayAdapter's built-in filter.
		ArrayAdapter<String> My_arr_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_row,R.id.textViewListRow, placeNames);
		My_auto_Cmplt_Tv = (AutoCompleteTextView) findViewById(R.id.autocomplete_Search);
		// Threshold 1 opens suggestions after the first typed character, so typing a single "d"
		// already lists candidate names.
		My_auto_Cmplt_Tv.setThreshold(1);
		My_auto_Cmplt_Tv.setAdapter(My_arr_adapter);
		
		// The clear button is visible only while the search box has focus. The check reads the
		// view's own focus state, which here is the same as the hasFocus argument.
		My_auto_Cmplt_Tv.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(My_auto_Cmplt_Tv.hasFocus())
				{
					ibclear.setVisibility(View.VISIBLE);
				}
				else 
				{
					ibclear.setVisibility(View.INVISIBLE);
				}
			}	
		});

		// Assumes the parent activity is an ActivityStack. With any other parent the cast throws
		// ClassCastException, and with no parent the call fails on null.
		btndone.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				((ActivityStack)getParent()).pop();
		    }
		});
		
		// Clears only the visible text; place keeps its last accepted value, so onPause still
		// reports the earlier selection until another suggestion or the warning dialog changes it.
		ibclear.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				My_auto_Cmplt_Tv.setText("");
		    }
		});
		// Opens the options panel. ibUD takes over as the toggle with the down icon, this copy is
		// removed from layout with GONE, and then the panel slides down while the separator and
		// ibUD move up.
		ibUDCopy.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				lay.setVisibility(View.VISIBLE);
				ibUD.setVisibility(View.VISIBLE);
				separator.setVisibility(View.VISIBLE);
				ibUD.setImageResource(R.drawable.down1);
				ibUDCopy.setVisibility(View.GONE);
				
				lay.startAnimation(slideDown);
				separator.startAnimation(moveup);
				ibUD.startAnimation(moveup);
				
		    	// Re-snapshot value and unit so the fields agree with what the views currently
		    	// show whenever the panel changes state.
		    	distance = tvValue.getText().toString();
		    	unit = tvUnit.getText().toString();
		    }
		});
		
		// Reverses the opening handler. The copy button comes back, ibUD gets the up icon and is
		// set GONE, the panel runs slideUp, and the separator and ibUD run move.
		ibUD.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				lay.setVisibility(View.VISIBLE);
				separator.setVisibility(View.VISIBLE);
				ibUD.setImageResource(R.drawable.up1);
				ibUDCopy.setVisibility(View.VISIBLE);
				ibUD.setVisibility(View.GONE);
				
				lay.startAnimation(slideUp);
				separator.startAnimation(move);
				ibUD.startAnimation(move);
				
		    	distance = tvValue.getText().toString();
		    	unit = tvUnit.getText().toString();
		    }
		});
		
		// Switches to meters. The labels read 100 and 900, and the bar spans 0..800, so adding 100
		// in the listener maps the bar exactly onto that range.
		mbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				tvUnit.setText("meters");
				tvMin.setText("100");
				tvMax.setText("900");
				setBackgroundOfBtn(0);
				
				// setMax and setProgress may notify the listener that is still attached, which may
				// be the kilometer one. Any kilometer value it writes is overwritten by the
				// explicit setText("100") further down.
				sb.setMax(800);
				sb.setProgress(0);
				// Replaces whatever listener was attached before, since a SeekBar keeps one
				// listener. Example: progress 250 shows 350, and progress 800 shows 900.
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		    		@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						progress = progress+100;
						// The text view is the source of truth for the snapshot, so distance is
						// read back from it rather than formatted twice.
						tvValue.setText(String.valueOf(progress));
						
						distance = tvValue.getText().toString();
				    	unit = tvUnit.getText().toString();
			        }
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {}
			    });
				// Set directly because setProgress(0) notifies no listener when progress is
				// already 0, and the text may still hold a kilometer value.
				tvValue.setText("100");
				
				distance = tvValue.getText().toString();
		    	unit = tvUnit.getText().toString();
			}
		});
		
		// Kilometer mode. The bar spans 0..19 and the listener adds 1, giving 1..20 to match the
		// labels; progress 19 shows 20.
		kmbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				tvUnit.setText("kms");
				tvMin.setText("1");
				tvMax.setText("20");
				setBackgroundOfBtn(1);
				
				// Coming from meters with progress above 19, setMax clamps the progress and the
				// still-attached meters listener may write a value such as 119. setText("1") below
				// corrects it.
				sb.setMax(19);
				sb.setProgress(0);
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		    		@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						progress = progress+1;
						tvValue.setText(String.valueOf(progress));
						
						distance = tvValue.getText().toString();
				    	unit = tvUnit.getText().toString();
			        }
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
			    });
				// Written directly for the same reason as in meters mode. The snapshots that
				// follow let onPause see "1" and "kms" right after the switch.
				tvValue.setText("1");
				
				distance = tvValue.getText().toString();
		    	unit = tvUnit.getText().toString();
			}
		});
		

		// Initial meters setup, matching setBackgroundOfBtn(0). Progress is not reset here, so
		// tvValue keeps its layout text until the bar first moves.
		sb.setMax(800);
    	// Same mapping as the meters listener: progress p is shown as p + 100, so the first drag
    	// replaces the layout's initial text.
    	sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    		@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				progress = progress+100;
				tvValue.setText(String.valueOf(progress));
				
				distance = tvValue.getText().toString();
		    	unit = tvUnit.getText().toString();
	        }
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
	    });

		// Runs when a suggestion is tapped. The adapter item at the tapped position chooses the
		// branch, while the box's text is what gets stored as place.
		My_auto_Cmplt_Tv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		    	// Hide the keyboard first so the map is not covered when the new page loads.
		    	// hideSoftKeyboard does nothing when no view has focus.
		    	hideSoftKeyboard();
		    	String selection = parent.getItemAtPosition(position).toString();
		    	
		    	// Stored before any matching, so an unmatched name is also kept in place until the
		    	// warning dialog's button clears it.
		    	place = My_auto_Cmplt_Tv.getText().toString();
		    	
		    	// Branches are tested top to bottom with equalsIgnoreCase, so the first name that
		    	// is equal apart from case wins. Anything else, including extra spaces or a
		    	// different spelling, reaches the warning dialog. Example: "JEBEL ALI FREE ZONE"
		    	// matches here, sets lat 24.948372 and longi 55.080592, and loads the page ending
		    	// ?lat=24.948372&long=55.080592.
		    	if(selection.equalsIgnoreCase("Jebel Ali Free Zone")){
		    		// Each branch assigns both fields before loadUrl, because the URL is built by
		    		// concatenation at that moment from the current field values.
		    		lat = 24.948372;
		    	    longi = 55.080592;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Marina Heights")){
		    		lat = 25.081350;
		    	    longi = 55.144075;
		    	    // Concatenating a double uses Double.toString, which drops trailing zeros:
		    	    // 25.081350 appears in the query as 25.08135 and 55.144075 as 55.144075.
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Avenue Hotel")){
		    		lat = 51.8497575;
		    	    longi = -2.2578742;
		    	    // A negative value keeps its minus sign, as in long=-2.2578742. For these
		    	    // magnitudes Double.toString yields only digits, a point and a sign, so the
		    	    // query needs no escaping.
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Residence Deira")){
		    		lat = 25.27004550;
		    	    longi = 55.32555250;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Courtyard Dubai")){
		    		lat = 25.194649 ;
		    	    longi = 55.401951;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Media One Hotel Dubai")){
		    		lat = 25.114126 ;
		    	    longi = 55.199540;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Coral Deira Dubai")){
		    		// These coordinates recur in several later Deira branches, so all of them load
		    		// the same map point.
		    		lat = 25.266667 ;
		    	    longi = 55.316667;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai International Hotel")){
		    		lat = 25.109875;
		    	    longi = 55.14451099999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Vill Rotana")){
		    		lat = 25.1944713 ;
		    	    longi = 55.2614746;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Qamardeen")){
		    		lat = 25.187602 ;
		    	    longi = 55.274274;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Raffles")){
		    		lat = 34.9761941 ;
		    	    longi = 138.4144749;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Millennium Tower")){
		    		lat = 25.194629300 ;
		    	    longi = 55.266519000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates Crown")){
		    		lat = 25.088056 ;
		    	    longi = 55.146389;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("HHHR Tower")){
		    		lat = 25.221219 ;
		    	    longi = 55.280739;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("The Index")){
		    		lat = 47.8206605 ;
		    	    longi = -121.5551086;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Almas Tower")){
		    		lat = 25.068900 ;
		    	    longi = 55.1412;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Gold Souk")){
		    		lat = 25.271667 ;
		    	    longi = 55.29861099999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Lamcy Plaza")){
		    		lat = 25.234418;
		    	    longi = 55.308442;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Gold and Diamond Park")){
		    		lat = 25.126792;
		    	    longi = 55.210909;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Opera House")){
		    		lat = 25.206944 ;
		    	    longi = 55.344167;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Global Village")){
		    		lat = 25.069700 ;
		    	    longi = 55.305600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Shopping Festival")){
		    		lat = 25.227696;
		    	    longi = 55.382518;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Festival City")){
		    		lat = 25.221389 ;
		    	    longi = 55.350278;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Motor City")){
		    		// Shares its longitude with the Dubai Autodrome branch that follows; only lat
		    		// differs between the two map points.
		    		lat = 25.0450177;
		    	    longi = 55.23973170;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Autodrome")){
		    		lat = 25.0501901;
		    	    longi = 55.23973170;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Shindagha")){
		    		lat = 25.2717409 ;
		    	    longi = 55.2923870;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Deira Clocktower")){
		    		lat = 25.258668 ;
		    	    longi = 55.32643710;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai (yacht)")){
		    		lat = 24.980364 ;
		    	    longi = 55.049298;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Zoo")){
		    		lat = 25.222352800 ;
		    	    longi = 55.256568700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Wild Wadi Water Park")){
		    		lat = 25.139339400 ;
		    	    longi = 55.18922389999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Dolphinarium")){
		    		lat = 25.235787200 ;
		    	    longi = 55.328610600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Hamriyah Park")){
		    		lat = 25.480355600 ;
		    	    longi = 55.50245229999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("The Ritz-Carlton Dubai")){
		    		lat = 25.2048493 ;
		    	    longi = 55.2707828;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Tamani Hotel Marina")){
		    		lat = 25.0910280;
		    	    longi = 55.149103;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Rixos The Palm Dubai")){
		    		lat = 25.2048493 ;
		    	    longi = 55.2707828;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Hilton Dubai Jumeirah")){
		    		lat = 25.0789075;
		    	    longi = 55.13400799999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bonnington Jumeirah Lakes Towers")){
		    		lat = 25.0677939 ;
		    	    longi = 55.1424649;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Bustan Rotana Hotel")){
		    		lat = 25.247816;
		    	    longi = 55.34452;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Museum")){
		    		lat = 25.263320;
		    	    longi = 55.29732989999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Park Hyatt Hotel")){
		    		lat = 40.765201 ;
		    	    longi = -73.97916599999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Clock Tower Roundabout")){
		    		lat = 8.754208600 ;
		    	    longi = 80.498115700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Monarch Hotel")){
		    		lat = 53.753477700 ;
		    	    longi = -3.0282760;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Fairmont Hotel")){
		    		lat = 25.227624 ;
		    	    longi = 55.283504;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dusit Thani Hotel")){
		    		lat = 13.728101700;
		    	    longi = 100.537522000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Shangri-La Hotel")){
		    		lat = 25.208194 ;
		    	    longi = 55.271839;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Four Points By Sheraton Hotel")){
		    		lat = 18.559302600;
		    	    longi = -68.372932900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("NMC hopital")){
		    		lat = 30.2029466;
		    	    longi = 71.44116079999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Mulla Plaza")){
		    		lat = -31.111784500;
		    	    longi = 151.146255200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Metropolitan Hotel")){
		    		lat = -25.470015200;
		    	    longi = 28.219825700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Oasis Centre")){
		    		lat = 17.430240800;
		    	    longi = 78.45657779999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Pullman hotel")){
		    		lat = 44.475894 ;
		    	    longi = 26.070219;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Kempinski hotel")){
		    		lat = 39.949399900;
		    	    longi = 116.464338700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai grand hotel")){
		    		lat = 25.272652 ;
		    	    longi = 55.381166;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emaar Business Park")){
		    		lat = 28.480661500;
		    	    longi = 77.09338989999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates golf club")){
		    		lat = 25.0433891 ;
		    	    longi = 55.2088841;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Grosvenor House")){
		    		lat = 42.372911100;
		    	    longi = -72.516637400;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Ibn Battuta Mall")){
		    		lat = 25.041981900;
		    	    longi = 55.118064900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jumeirah Islands")){
		    		// 25.058 needs no padding: Double.toString prints the shortest decimal that
		    		// identifies the value, so the query carries lat=25.058.
		    		lat = 25.058 ;
		    	    longi = 55.15367999999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Marina")){
		    		lat = 25.081350 ;
		    	    longi = 55.144075;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Marina Mall")){
		    		lat = 25.076338 ;
		    	    longi = 55.142032;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai International Marine Club")){
		    		lat = 25.091154300;
		    	    longi = 55.143791600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jumeirah Beach Residence")){
		    		lat = 25.077222 ;
		    	    longi = 55.13486899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Media City")){
		    		lat = 25.096136200;
		    	    longi = 55.157589300;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("American University of Dubai")){
		    		lat = 25.091209 ;
		    	    longi = 55.156072800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Knowledge Village")){
		    		lat = 25.106027 ;
		    	    longi = 55.16292499999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Internet City")){
		    		lat = 25.097611900;
		    	    longi = 55.163109;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	}
		    	else if(selection.equalsIgnoreCase("Palm Jumeirah")){
		    		lat = 25.112470500;
		    	    longi = 55.138963;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Mall of the Emirates")){
		    		lat = 25.118090000;
		    	    longi = 55.200350400;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Madinat Jumeirah")){
		    		lat = 25.129423 ;
		    	    longi = 55.18523399999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Mall")){
		    		lat = 25.200188 ;
		    	    longi = 55.279318;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates Towers")){
		    		// Short literals pass through unchanged, giving lat=25.2175&long=55.281944 in
		    		// the loaded URL.
		    		lat = 25.2175 ;
		    	    longi = 55.281944;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Karama Center")){
		    		lat = 25.272977900;
		    	    longi = 55.306503500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Attar Center")){
		    		lat = 25.245205400;
		    	    longi = 55.302407800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Taj Palace")){
		    		lat = 25.262271300 ;
		    	    longi = 55.322151500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Deira City Center")){
		    		lat = 25.251217 ;
		    	    longi = 55.334680100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Creek Marina")){
		    		lat = 25.073219 ;
		    	    longi = 55.133155;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai International Airport")){
		    		lat = 25.253174500 ;
		    	    longi = 55.365672800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Ibn Batuta")){
		    		lat = 25.041981900 ;
		    	    longi = 55.118064900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Nakheel Harbours & Towers")){
		    		lat = 25.057878500 ;
		    	    longi = 55.127151100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jumeirah Lake Towers")){
		    		lat = 25.075570 ;
		    	    longi = 55.145360;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Marina")){
		    		lat = 25.081350 ;
		    	    longi = 55.144075;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Nakheel")){
		    		lat = 27.862524100 ;
		    	    longi = 63.094979200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Internet City")){
		    		lat = 25.097611900 ;
		    	    longi = 55.163109;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Sharaf DG")){
		    		lat = 25.114831400 ;
		    	    longi = 55.190971700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("First Gulf Bank")){
		    		lat = 25.126434300 ;
		    	    longi = 55.207305;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Noor Islamic Bank")){
		    		lat = 25.155807500 ;
		    	    longi = 55.228480100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Burj Khalifa/Dubai Mall")){
		    		lat = 25.199569 ;
		    	    longi = 55.277567;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Financial Centre")){
		    		lat = 41.585290200 ;
		    	    longi = -93.625194600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("World Trade Center")){
		    		lat = 25.225583 ;
		    	    longi = 55.28876899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Jafiliya")){
		    		lat = 25.239180 ;
		    	    longi = 55.28501000000001;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Karama")){
		    		lat = 25.248920400 ;
		    	    longi = 55.30605509999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Khalid Bin Al Waleed")){
		    		lat = 24.008938100 ;
		    	    longi = 38.167694800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Union Square")){
		    		lat = 42.379653600 ;
		    	    longi = -71.095601800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Rigga")){
		    		lat = 25.267579200 ;
		    	    longi = 55.312966700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("GGICO")){
		    		lat = 25.249475200 ;
		    	    longi = 55.34017859999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Airport Terminal 1")){
		    		lat = 25.248600 ;
		    	    longi = 55.352400;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Airport Terminal 3")){
		    		lat = 25.244700 ;
		    	    longi = 55.359700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates")){
		    		lat = 25.241051400 ;
		    	    longi = 55.365815600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Rashidiya")){
		    		lat = 25.227460 ;
		    	    longi = 55.391440;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Qiyadah")){
		    		lat = 21.543412 ;
		    	    longi = 39.19992149999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Stadium")){
		    		lat = 1.302856 ;
		    	    longi = 103.875306 ;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Airport Freezone")){
		    		lat = 43.175678300 ;
		    	    longi = 22.578634300;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Etisalat")){
		    		lat = 24.464623800 ;
		    	    longi = 54.33488939999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Qusais")){
		    		lat = 25.276981600 ;
		    	    longi = 55.37242939999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Welcare Hospital")){
		    		lat = 25.246851100 ;
		    	    longi = 55.340100100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Tennis Club")){
		    		lat = 25.059049900 ;
		    	    longi = 55.288994400;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Civil Aviation College")){
		    		lat = 25.243068 ;
		    	    longi = 55.34461899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Millenium Airport Hotel")){
		    		lat = 5.940030200 ;
		    	    longi = 116.056211500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dept of tourism and Commerce Marketing")){
		    		lat = 25.251226 ;
		    	    longi = 55.344786;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Cargo Village")){
		    		lat = -33.423136800 ;
		    	    longi = 148.810011300;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates Training College")){
		    		lat = 25.240796900 ;
		    	    longi = 55.342865800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("DCC")){
		    		lat = -21.227883200 ;
		    	    longi = -44.978530200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("City Seasons Hotel")){
		    		lat = 37.78636100000001 ;
		    	    longi = -122.404417;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("IBIS Deira City Centre")){
		    		// This and the next two Deira-hotel branches reuse the coordinates of the
		    		// Coral Deira Dubai branch.
		    		lat = 25.266667 ;
		    	    longi = 55.316667;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Novotel Deira City Centre")){
		    		lat = 25.266667 ;
		    	    longi = 55.316667;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("IBIS Al Rigga")){
		    		lat = 25.267579200 ;
		    	    longi = 55.312966700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Municipality")){
		    		lat = 25.264325800 ;
		    	    longi = 55.311454500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Regent Palace Hotel")){
		    		lat = 51.515155400 ;
		    	    longi = -0.159915600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Le Meridian Residence Deira")){
		    		lat = 25.266667 ;
		    	    longi = 55.316667;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Intercontinental Hotel")){
		    		lat = 25.265246 ;
		    	    longi = 55.309607;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Carlton Tower Hotel")){
		    		lat = 51.498333 ;
		    	    longi = -0.158611;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Twin Tower Deira")){
		    		lat = 25.266389 ;
		    	    longi = 55.308333;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bur Dubai")){
		    		lat = 25.214556500 ;
		    	    longi = 55.303290600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bank Street")){
		    		lat = 43.643649300 ;
		    	    longi = -72.244986000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Mankhool")){
		    		lat = 25.246480 ;
		    	    longi = 55.292390;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Immigration Dept")){
		    		lat = 25.234098200 ;
		    	    longi = 55.290505900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Zabeel Park")){
		    		lat = 25.235163100 ;
		    	    longi = 55.297989800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai International Conference and Exhibition Centre")){
		    		lat = 25.204849300 ;
		    	    longi = 55.270782800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Convention Centre")){
		    		lat = 25.102271900 ;
		    	    longi = 55.386564700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Novotel Hotel")){
		    		lat = 25.222119 ;
		    	    longi = 55.289421;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai World Trade Centre")){
		    		lat = 25.225583 ;
		    	    longi = 55.28876899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("World Trade Centre Hotel")){
		    		lat = 25.227454 ;
		    	    longi = 55.290252;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Faimont")){
		    		lat = 25.227624 ;
		    	    longi = 55.283504;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("New Zealand Consulate General")){
		    		lat = 34.028324300 ;
		    	    longi = -118.470927100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("White Crown Tower")){
		    		lat = 25.222893 ;
		    	    longi = 55.282305;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Grosvenor Commercial Tower")){
		    		lat = 25.222158300 ;
		    	    longi = 55.281367400;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Radisson Royal Dubai")){
		    		lat = 25.204849300 ;
		    	    longi = 55.270782800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Khalid Al Attar Tower")){
		    		lat = 25.218145 ;
		    	    longi = 55.278586800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Zabeel Tower")){
		    		lat = 25.217140700 ;
		    	    longi = 55.278155000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Crown Plaza")){
		    		lat = 31.961052100 ;
		    	    longi = -110.767137600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("DIFC")){
		    		lat = 25.208840 ;
		    	    longi = 55.27703229999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Rostamani Tower")){
		    		lat = 25.215010 ;
		    	    longi = 55.276860;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Attar Business Tower")){
		    		lat = 25.213875 ;
		    	    longi = 55.278128;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Rolex Tower")){
		    		lat = 25.209753 ;
		    	    longi = 55.275431;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Fountains")){
		    		lat = 25.192898600 ;
		    	    longi = 55.285939000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emaar Square")){
		    		lat = 25.190631700 ;
		    	    longi = 55.273858300;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Downtown Burj Dubai")){
		    		lat = 25.194984900 ;
		    	    longi = 55.278414100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Murooj Rotana")){
		    		lat = 25.143621400 ;
		    	    longi = 55.242495200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("The Address Downtown Dubai")){
		    		lat = 25.193900 ;
		    	    longi = 55.279100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Mazaya Centre")){
		    		lat = 25.199228600 ;
		    	    longi = 55.26531749999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Millenium Tower")){
		    		lat = 25.194629300 ;
		    	    longi = 55.266519000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Tiara United Towers")){
		    		lat = 25.187447 ;
		    	    longi = 55.258211;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emarat Atrium")){
		    		lat = 25.189959300 ;
		    	    longi = 55.25596239999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Civil Defence Al Quoz")){
		    		lat = 25.155960500 ;
		    	    longi = 55.233343800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Quoz Industrial Area")){
		    		lat = 25.130436 ;
		    	    longi = 55.23067899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Safa Park")){
		    		lat = 26.304907700 ;
		    	    longi = 44.268186200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Barsha Licencing Dept")){
		    		lat = 25.121900500 ;
		    	    longi = 55.205035900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Gold and Diamond Park")){
		    		lat = -33.00793790000001 ;
		    	    longi = 27.846097000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bur Dubai Traffic Dept")){
		    		lat = 25.123677300 ;
		    	    longi = 55.206244000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Barsha")){
		    		lat = 25.095292800 ;
		    	    longi = 55.195544500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Kempenski Hotel Mall of the Emirates")){
		    		lat = 25.115850 ;
		    	    longi = 55.197210;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Golden Tulips Hotel")){
		    		lat = 51.824046 ;
		    	    longi = 5.913685;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Home Centre")){
		    		lat = 25.280671700 ;
		    	    longi = 51.522444700;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Cosmopolitan Hotel")){
		    		lat = 22.274557500 ;
		    	    longi = 114.178945500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Atlantis")){
		    		lat = 26.590902500 ;
		    	    longi = -80.100876200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Burj Al Arab")){
		    		lat = 25.141975 ;
		    	    longi = 55.18614700000001;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("The Gardens")){
		    		lat = 56.010375 ;
		    	    longi = -2.8569097;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jebel Ali Primary School")){
		    		lat = 25.029830900 ;
		    	    longi = 55.113979800;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jebal Ali Village")){
		    		lat = 25.034937 ;
		    	    longi = 55.117054;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Metro Park & Ride")){
		    		lat = 43.097484700 ;
		    	    longi = -77.61875640000001;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Indigo Tower")){
		    		lat = 25.069967200 ;
		    	    longi = 55.140275000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Marina/The Walk at JBR")){
		    		lat = 25.077222 ;
		    	    longi = 55.13486899999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Regent International School")){
		    		lat = 27.653378200 ;
		    	    longi = 85.32085409999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Business Central Towers")){
		    		lat = 25.100197 ;
		    	    longi = 55.169297;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai College")){
		    		lat = 25.110024800 ;
		    	    longi = 55.16966410000001;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Wellington International School")){
		    		lat = 25.112214200 ;
		    	    longi = 55.183293500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai National School")){
		    		lat = 25.106649500 ;
		    	    longi = 55.192093300;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai American Academy")){
		    		lat = 25.114351800 ;
		    	    longi = 55.207624600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates International School")){
		    		lat = 24.475984800 ;
		    	    longi = 54.382190500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bur Dubai Traffic Department")){
		    		lat = 25.123677300 ;
		    	    longi = 55.206244000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Umm Sequim Girls School")){
		    		lat = 25.155432600 ;
		    	    longi = 55.223504000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Oasis Centre")){
		    		lat = 17.430240800 ;
		    	    longi = 78.45657779999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Jumeirah English Speaking School")){
		    		lat = 25.179873900 ;
		    	    longi = 55.243012100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates English Speaking School")){
		    		lat = 25.178119800 ;
		    	    longi = 55.241285500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Safestway")){
		    		lat = 25.196986 ;
		    	    longi = 55.262591;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Souk Al Bahar")){
		    		lat = 25.194639400 ;
		    	    longi = 55.276514100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Old Town")){
		    		lat = 40.596612 ;
		    	    longi = -74.087368;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Bada Health Centre")){
		    		lat = 25.232846900 ;
		    	    longi = 55.277355200;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Holiday Centre")){
		    		lat = 53.852812200 ;
		    	    longi = -2.928611600;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Immigration Department")){
		    		lat = 25.234098200 ;
		    	    longi = 55.290505900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Bur Dubai Police Station")){
		    		lat = 25.231789400 ;
		    	    longi = 55.289123900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Reef Mall")){
		    		lat = 33.970438100 ;
		    	    longi = -118.457088100;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Hamarain Centre")){
		    		lat = 25.266070 ;
		    	    longi = 55.330216;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("DNATA")){
		    		lat = 51.470493800 ;
		    	    longi = -0.458446500;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Dubai Creek Golf & Yacht Club")){
		    		lat = 25.253441 ;
		    	    longi = 55.32695099999999;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Emirates Airline Headquarters")){
		    		lat = 25.242026 ;
		    	    longi = 55.366901;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Rashidiya Bus Stations")){
		    		lat = 25.219540100 ;
		    	    longi = 55.418129000;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Rashidiya Shopping Centre")){
		    		lat = 25.227696 ;
		    	    longi = 55.382518;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Al Quasis 3 Park")){
		    		lat = 25.266096100 ;
		    	    longi = 55.403213900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else if(selection.equalsIgnoreCase("Ibn Batuta Mall")){
		    		lat = 25.041981900 ;
		    	    longi = 55.118064900;
		    	    webvie.loadUrl("http://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html?lat="+lat+"&long="+longi);
		    	} else {

		    		// Unknown place: warn and clear the selection
		    		Dialog dialog = new Dialog(getParent());
			    	  
			    	  // Requested before setContentView because a window feature cannot be added
			    	  // once content is set. The dialog is built from the parent's context, as the
			    	  // animations are.
			    	  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    		
			    		// A transparent window background shows only warning_dialog's own drawing,
			    		// without the default dialog frame.
			    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setContentView(R.layout.warning_dialog);
						dialog.setTitle(null);
						// Looked up on the dialog, not the activity, because this button belongs
						// to warning_dialog's layout.
						Button btnDelete = (Button) dialog.findViewById(R.id.Delete_Button);
						btnDelete.setOnClickListener(new View.OnClickListener() {				
							@Override
							public void onClick(View v) {
								// Clearing the text and then re-reading it resets place to empty,
								// so onPause reports no location. The listener closes over dialog
								// and dismisses it afterwards.
								My_auto_Cmplt_Tv.setText("");
								
								place = My_auto_Cmplt_Tv.getText().toString();
								dialog.dismiss();
						    }
						});
						// Only this button clears the choice; if the dialog is dismissed some
						// other way, place keeps the unmatched name.
						dialog.show();
		    	}
		       
		    }
	   });
		
		// JavaScript and geolocation must both be on for the page to request the device position;
		// that request then reaches GeoWebChromeClient.
		webvie.getSettings().setJavaScriptEnabled(true);
		webvie.getSettings().setGeolocationEnabled(true);
		webvie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Loads pages zoomed out to fit their content width within the view.
		webvie.getSettings().setLoadWithOverviewMode(true);
		
		// Both clients are installed before the first loadUrl, so the first page already has its
		// links kept in this view and its location prompts answered.
		webvie.setWebViewClient(new GeoWebViewClient());
		webvie.setWebChromeClient(new GeoWebChromeClient());
		// Location data is stored under the parent's files directory. The path is set before the
		// first load below so it is in place when the page first asks for location.
		webvie.getSettings().setGeolocationDatabasePath(getParent().getFilesDir().getPath());
		
	      // The first load has no lat or long parameters; picking a place reloads the page with
	      // them.
	      webvie.loadUrl(url);
	      
    	// Loads the base page again, the same address as url, so the view drops any chosen
    	// coordinates while place, lat and longi keep their values.
    	refresh.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				webvie.loadUrl("https://www.transit-maps.example/reminder/geofencing/map_current_location_postion.html");
		    }
		});
	}
	
	/**
	 * Called from the item-click handler. Closes the keyboard attached to the focused view's
	 * window; with no focused view, getCurrentFocus returns null and nothing happens.
	 */
	public void hideSoftKeyboard() {    
	    if(getCurrentFocus()!=null) {
	        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    }
	}

	/**
	 * Publishes the choice every time this screen pauses, not only through the done button. Empty
	 * place gives the placeholder text and the literal string "null", not a null reference.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(place.equals("")){
			Reminder.location="(no location selected)";
			Reminder.meters = "null";
		} else{
			// Long unit names become short ones: distance "350" with unit "meters" gives "350 m",
			// and "20" with "kms" gives "20 km". The field itself is overwritten, so a second
			// pause without changes finds "m" already and leaves it as is.
			if(unit.equalsIgnoreCase("meters")) 
				unit = "m";
			if(unit.equalsIgnoreCase("kms")) 
				unit = "km";
			
			Reminder.location=place;
			Reminder.meters = distance+" "+unit;
		}
	}
	/**
	 * Resets both unit buttons to their unselected background and colour, then highlights one: 0
	 * selects meters and 1 kilometers. Any other value leaves neither button highlighted.
	 */
	public void setBackgroundOfBtn(int position){
		mbtn.setBackgroundResource(R.drawable.meter_button);
		kmbtn.setBackgroundResource(R.drawable.kilometer_button);
		
		mbtn.setTextColor(Color.parseColor("#278faf"));
		kmbtn.setTextColor(Color.parseColor("#278faf"));
		switch (position) {
		case 0:
			mbtn.setBackgroundResource(R.drawable.meter_button_selected);
			mbtn.setTextColor(Color.BLACK);
			break;
		case 1:
			kmbtn.setBackgroundResource(R.drawable.kilometer_button_selected);
			kmbtn.setTextColor(Color.BLACK);
			break;
		}
	}	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	/**
	 * Nothing runs when an animation ends, so views stay in whatever visibility the toggle
	 * handlers set before starting it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	/**
	 * Answers the page's location prompts in code; no prompt is shown to the user.
	 */
	public class GeoWebChromeClient extends WebChromeClient
	{
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
		   GeolocationPermissions.Callback callback)
		{
			// allow is true only for an origin whose scheme and host equal url's. retain is false,
			// so the answer is not remembered and each later request comes back here.
			callback.invoke(origin, isMapOrigin(origin), false);
		}

		/**
		 * Compares scheme and host case-insensitively; path, port and query are ignored. A null
		 * origin returns false, and an origin without a scheme or host fails too, since
		 * equalsIgnoreCase(null) is false.
		 */
		private boolean isMapOrigin(String origin)
		{
			if (origin == null)
				return false;
			Uri requested = Uri.parse(origin);
			// Parsed on every call, so changing the url field changes which origin is granted.
			Uri map = Uri.parse(AddLocation.this.url);
			return map.getScheme() != null && map.getHost() != null
					&& map.getScheme().equalsIgnoreCase(requested.getScheme())
					&& map.getHost().equalsIgnoreCase(requested.getHost());
		}
	}
	
	/**
	 * Keeps every link navigation inside this WebView instead of handing it to another app.
	 */
	public class GeoWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Loading the new address here and returning true cancels the original navigation and
			// restarts it in the same view; this url parameter hides the outer field.
			view.loadUrl(url);
			return true;
		}
	}	
}
