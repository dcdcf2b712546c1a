/*
 * Lists saved favourites from the cursor returned by DatabaseHandler's getAllRows and opens
 * SearchDetail_Activity for a tapped row. It runs inside a parent ActivityStack, pushing screens
 * onto it and popping itself. The top-bar buttons depend on the "fromIntent" extra. When it equals
 * "sg" in any case, the bar offers only back and info; when the extra is absent, it offers rate,
 * feedback, share and info. The list is rebuilt in onResume each time the screen resumes, and
 * populateListview closes the cursor of the adapter it replaces.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Favourites extends Activity{

	ListView lv;
	/**
	 * Adapter over the current cursor. It is null until populateListview first runs, and each
	 * later call replaces it.
	 */
	SimpleCursorAdapter myAdapter;
	DatabaseHandler dbh;
	TextView tvTitle;
	ImageButton imgbtnInfo,imgbtnFeedback,imgbtnShare,imgBtnRefresh;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourites);
		lv=(ListView)findViewById(R.id.Favoutite_List);
		lv.setEmptyView(findViewById(R.id.Nodata));
		imgbtnInfo=(ImageButton)findViewById(R.id.imageButton_topbar_info);
		imgbtnFeedback=(ImageButton)findViewById(R.id.imageButton_topbar_feedback);
		imgbtnShare=(ImageButton)findViewById(R.id.imageButton_topbar_share);
		imgBtnRefresh=(ImageButton)findViewById(R.id.imageButton_topbar_refresh);
		tvTitle=(TextView)findViewById(R.id.textView_topbar_title);
		tvTitle.setText("Favourites");
		
		dbh=new DatabaseHandler(this);	
		
		// The extra is read with toString, so any value type works. When the extra is present but
		// is not "sg", neither branch sets up the top-bar buttons.
		if(getIntent().hasExtra("fromIntent"))
		{
			String fromClass=getIntent().getExtras().get("fromIntent").toString();
			
			if(fromClass.length()>0 && fromClass.equalsIgnoreCase("sg"))
			{
				// In "sg" mode, share and info are hidden, the feedback button becomes a back
				// button and the refresh button becomes an info button. The list is not filled
				// here, so it first appears from onResume.
				imgbtnShare.setVisibility(ImageButton.INVISIBLE);
				imgbtnFeedback.setImageDrawable(this.getResources().getDrawable(R.drawable.btn_back));
				imgbtnInfo.setVisibility(ImageButton.INVISIBLE);
				imgBtnRefresh.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_info1));
				
				imgbtnFeedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Pops this screen from the hosting ActivityStack, so the activity must be
						// hosted by one for this cast and call to work.
						ActivityStack pParent=(ActivityStack) getParent();
						pParent.pop();
					}
				});
				
				imgBtnRefresh.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent i=new Intent();
						i.setClass(getParent(), Info.class);
						// The "yes" extra makes Info show its own back button.
						i.putExtra("fromIntent", "yes");
						ActivityStack pParent=(ActivityStack) getParent();
						pParent.push("second", i); 
					}
				});
				
			}
		}
		else
		{
			imgBtnRefresh.setImageDrawable(this.getResources().getDrawable(R.drawable.rate_new));
			
			
			// The returned list is only checked for null; the rows shown come from the cursor in
			// populateListview.
			ArrayList<PlacesData> arrlist = dbh.RetriveAll(); 
			if (arrlist != null){
				populateListview();
			}
			
			imgBtnRefresh.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// Opens the app's store listing through the market scheme, which a store app
					// must handle.
					i.setData(Uri.parse("market://details?id=com.telbetec.dubaimetro"));
					startActivity(i);
				}
			});
			
			
			imgbtnFeedback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent();
					i.setClass(getParent(), Feedback.class);
					ActivityStack pParent=(ActivityStack) getParent();
					pParent.push("First", i); 
				}
			});	
			
			imgbtnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Uri muri=Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out Dubai Metro Ride & Remind Application on Play Store \n"+muri);
					sharingIntent.setType("text/plain");
					startActivity(sharingIntent);
				
				}
			});	
			
			imgbtnInfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent();
					i.setClass(getParent(), Info.class);
					i.putExtra("fromIntent", "yes");
					ActivityStack pParent=(ActivityStack) getParent();
					pParent.push("First", i); 
				}
			});
		}	
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View rl, int position,long id)
			{
				// The title is read back from the row's Title view, which the adapter filled from
				// the "title" column, and is passed on as the "name" extra.
				TextView tvTitle = (TextView)rl.findViewById(R.id.Title);
				String strTitle = tvTitle.getText().toString();
				
				Intent in=new Intent();
				in.putExtra("name", strTitle);
				in.setClass(getParent(), SearchDetail_Activity.class);     
				ActivityStack pParent=(ActivityStack) getParent();
				pParent.push("Second",in); 
			}
		});
	}	

	/**
	 * Builds a fresh cursor and adapter on each call. On first start it runs twice, once in
	 * onCreate and once in onResume, which is why the old cursor is closed first.
	 */
	private void populateListview() {
		// The adapter being replaced gives up its cursor.
		if (myAdapter != null) {
			myAdapter.getCursor().close();
		}
		Cursor cursor = dbh.getAllRows();
		// Columns map to views by position: _id to AutoID, title to Title and aid to ArrayID.
		// CursorAdapter also needs the cursor to carry an _id column.
		String[] fromFieldNames = new String[] {"_id","title","aid"};
		int[] toViewIDs = new int[] {R.id.AutoID,R.id.Title,R.id.ArrayID};
		// Flag 0 registers no content observer, so the list does not follow database changes by
		// itself and relies on being rebuilt in onResume.
		myAdapter = new SimpleCursorAdapter(getBaseContext(),R.layout.custom_listview,cursor,fromFieldNames,toViewIDs,0);
		lv.setAdapter(myAdapter);
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		populateListview();
		myAdapter.notifyDataSetChanged();
	}
}
