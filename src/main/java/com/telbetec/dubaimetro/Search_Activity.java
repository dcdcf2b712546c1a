/*
 * Search screen that combines several entry points. It shows a stations web page in a WebView and
 * an autocomplete box over PlaceNames.sNames. Picking a suggestion pushes SearchDetail_Activity
 * with that name onto the parent ActivityStack. The top bar and shortcut buttons push the info,
 * timings, NolCards and notifications screens the same way. Share starts a system share intent.
 * When Utils.open_notification is set at creation, onCreate starts NotificationsList directly and
 * records has_parent as false.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class Search_Activity extends Activity implements SearchView.OnQueryTextListener {
	ImageButton imgBtnRefresh,imgbtnInfo,imgbtnSearch;
	ImageButton imgbtnTimings,imgbtnNolCards;
	private ListView mListView;
	AutoCompleteTextView My_auto_Cmplt_Tv;
	TextView tvTitle;
		
	WebView webView;
	/**
	 * Same array as placeNames below: both refer to PlaceNames.sNames.
	 */
	public static final String[] mStrings = PlaceNames.sNames;
	private SearchView mSearchView;
	ImageButton imgbtnFeedback,imgbtnShare;

	/**
	 * Static, so shared by every instance; onCreate sets it false when it opened the notifications
	 * list itself, and true otherwise.
	 */
	public static boolean has_parent = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Finishes this activity instead of running the default back handling.
		finish();
	}

	final String[] placeNames = PlaceNames.sNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		webView = (WebView) findViewById(R.id.webView1);

		imgbtnInfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);
		
		mListView = (ListView) findViewById(R.id.listViewSearchFilter);
		imgbtnSearch = (ImageButton)findViewById(R.id.imageButtonSearch);
		imgbtnTimings = (ImageButton)findViewById(R.id.imageButtonTimings);
		imgbtnNolCards = (ImageButton)findViewById(R.id.imageButtonNoiCards);
		imgbtnFeedback = (ImageButton)findViewById(R.id.imageButton_topbar_feedback);
		imgbtnShare = (ImageButton)findViewById(R.id.imageButton_topbar_share);
		imgBtnRefresh= (ImageButton)findViewById(R.id.imageButton_topbar_refresh);
		tvTitle = (TextView)findViewById(R.id.textView_topbar_title);
	
		imgbtnFeedback.setImageResource(R.drawable.ic_notification);
		
		tvTitle.setText("Search");
		
		Log.i("TAG","OPEN NOTIFICATION: "+Utils.open_notification);
		// Read once per creation; when true, notifications open as a normal activity rather than
		// through the ActivityStack.
		if(Utils.open_notification){
			Log.i("TAG","Open messages");
			has_parent = false;
			openMessage();
		}else{
			has_parent = true;
		}
		
		// A plain WebViewClient keeps link clicks inside this WebView instead of passing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.transitguide.example/dubaimetrorideremind/stations.html");

		imgbtnInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i = new Intent();
				i.setClass(getParent(), Info.class);
				i.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("First", i);
				

			}
		});

		imgBtnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Reloads the fixed stations page, replacing whatever page the user has
					// navigated to.
					webView.loadUrl("http://www.transitguide.example/dubaimetrorideremind/stations.html");
			}
		});
		
		imgbtnTimings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(getParent(), Timings.class);
				((ActivityStack)getParent()).push("First", i);
				
			}
		});
		
		imgbtnNolCards.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(getParent(),NolCards.class);
				((ActivityStack)getParent()).push("First",i);
			}
		});
		
		imgbtnFeedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent it = new Intent();
				it.setClass(getParent(), NotificationsList.class);
				((ActivityStack)getParent()).push("first", it);
			}
		});
		
		imgbtnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
		        Intent shareIntent = new Intent(Intent.ACTION_SEND);
		        shareIntent.putExtra(Intent.EXTRA_TEXT, "Checkout Dubai Metro Ride & Remind Application on Play Store \n" + myUri);
		        shareIntent.setType("text/plain");
		        startActivity(shareIntent);
			}
		});
		
		// Each suggestion row uses list_row, with the name placed in textViewListRow.
		ArrayAdapter<String> My_arr_adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.list_row, R.id.textViewListRow, placeNames);
		My_auto_Cmplt_Tv = (AutoCompleteTextView) findViewById(R.id.autotv);

		// A threshold of 1 shows suggestions from the first typed character.
		My_auto_Cmplt_Tv.setThreshold(1);
		My_auto_Cmplt_Tv.setHint("Search Here");
		My_auto_Cmplt_Tv.setAdapter(My_arr_adapter);
		
		My_auto_Cmplt_Tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The keyboard is hidden before the push, so it does not stay open over the detail
				// screen.
				hideSoftKeyboard();
				
				Intent i = new Intent();
				i.setClass(getParent(), SearchDetail_Activity.class);
				// The name is read from the adapter at the tapped position, so it is an exact
				// entry of the names array; the detail screen matches it with equals.
				String name = parent.getItemAtPosition(position).toString();
				i.putExtra("name", name);
				((ActivityStack)getParent()).push("First", i);
			}
		});
		imgbtnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Focusing the box triggers the focus listener below, which also hides this
				// button.
				My_auto_Cmplt_Tv.requestFocus(R.id.autotv);
				imgbtnSearch.setVisibility(View.GONE);
			}
		});
		My_auto_Cmplt_Tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// Checks the field's own focus rather than the hasFocus argument; v is the same
				// field, so the result is the same.
				if(My_auto_Cmplt_Tv.hasFocus())
					imgbtnSearch.setVisibility(View.GONE);
				else  imgbtnSearch.setVisibility(View.VISIBLE);
			}
		});
        
	}
	
	/**
	 * Uses this activity's own context and startActivity, bypassing the parent ActivityStack.
	 */
	public void openMessage(){
		Log.i("TAG","In openMessage");
		Intent notificationIntent = new Intent();
		notificationIntent.setClass(this, NotificationsList.class);
		startActivity(notificationIntent);
			
	}
	
	public void hideSoftKeyboard() {
		
		// getCurrentFocus is null when no view holds focus; there is then no window token, and
		// nothing is hidden.
		if(getCurrentFocus()!=null) {
		
		InputMethodManager imm = (InputMethodManager)
		
		getSystemService(INPUT_METHOD_SERVICE);
		
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		
		}
	}

	/**
	 * Shows mSearchView expanded, with a submit button and a hint, and routes its query events to
	 * this activity.
	 */
	private void setupSearchView() {
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(true);
		mSearchView.setQueryHint("Search Here");
	}

	/**
	 * Empty text removes the list filter; any other text makes the list visible and filters it.
	 * Returning true marks the change as handled.
	 */
	public boolean onQueryTextChange(String newText) {
		if (TextUtils.isEmpty(newText)) {
			mListView.clearTextFilter();
		} else {
			mListView.setVisibility(View.VISIBLE);
			mListView.setFilterText(newText);
		}
		return true;
	}

	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView's default action.
		return false;
	}

}
