/*
 * Shows a list of two metro-line cards and wires the top-bar buttons. onCreate binds the views,
 * fills metrotypes, then hands that same list to CardListAdapter, whose rows show each card's
 * getLine1 text. The feedback, info and favourites buttons push a new screen onto the parent
 * ActivityStack under the tag "First", while share sends a plain-text intent with the store link.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StationLines extends Activity{

	TextView tvTitle;
	ListView lvContent;
	private List<Card> metrotypes = new ArrayList<Card>();
	ImageButton ibshare, ibinfo, feedback, ibfav;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_station_lines);
		
		tvTitle=(TextView)findViewById(R.id.textView_topbar_title);
		lvContent=(ListView)findViewById(R.id.listView_Metro_Lines);
		
		tvTitle.setText("Station Guide");
		
		// The button with the refresh id gets the ic_my image and serves as the favourites button
		// on this screen.
		ibfav=(ImageButton) findViewById(R.id.imageButton_topbar_refresh);
		ibfav.setImageDrawable(getResources().getDrawable(R.drawable.ic_my));
		
		feedback = (ImageButton) findViewById(R.id.imageButton_topbar_feedback);
		ibshare = (ImageButton) findViewById(R.id.imageButton_topbar_share);
		ibinfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);	
		
		// creating the modular list
		
		populateList();
		// populateList runs first so the list already holds both cards when the adapter is
		// attached.
		populateListView();
		
		feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(StationLines.this.getParent(), Feedback.class);
				// getParent() is cast to ActivityStack, so this screen must run as a child of one;
				// the info and favourites handlers need the same.
				ActivityStack parent = (ActivityStack) StationLines.this.getParent();
				parent.push("First", intent);				
			}
		});
		
		ibshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");  //url to redirect page.
				
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT,"Check out Dubai Metro Ride & Remind Application on Play Store: \n" + myUri);
				shareIntent.setType("text/plain");
				startActivity(shareIntent);
			}
		});
		
		ibinfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(StationLines.this.getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				ActivityStack parent = (ActivityStack) StationLines.this.getParent();
				parent.push("First", intent);
			}
		});
		
		ibfav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(StationLines.this.getParent(), Favourites.class);
				// The fromIntent extra differs per target: "yes" for Info, "sg" for Favourites.
				intent.putExtra("fromIntent", "sg");
				ActivityStack parent = (ActivityStack) StationLines.this.getParent();
				parent.push("First", intent);
			}
		});
		
	}

	
	private void populateList() {
		// Each Card gets a title, a number and an array of station names.
		metrotypes.add(new Card("Red Line Stations", 1, new String[] {"Jebel Ali Free Zone"}));
		metrotypes.add(new Card("Green Line Stations", 2, new String[] {"Ibn Batuta Mall", "The Gardens",
																	"Jebel Ali Primary School", "Jebal Ali Village"}));
	}
	
	private void populateListView() {
		// Empty header and footer views are added before setAdapter, which older platform versions
		// require for list headers; the list wraps the adapter, so getView still receives card
		// positions starting at 0.
		lvContent.addHeaderView(new View(this));
		lvContent.addFooterView(new View(this));
		
		ArrayAdapter<Card> adapter=new CardListAdapter();
		lvContent.setAdapter(adapter);
	}
	
	private class CardListAdapter extends ArrayAdapter<Card> {

		public CardListAdapter(){
			// ArrayAdapter keeps the metrotypes reference, so its count and items follow that
			// list.
			super(StationLines.this,R.layout.listview_layout,metrotypes);
		}
		
		/**
		 * Adds to metrotypes, which the adapter shares as its own list, and then refreshes the
		 * list.
		 */
		@Override
		public void add(Card object) {
			metrotypes.add(object);
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused with only its title text replaced; a new row is inflated
			// only when none is offered.
			View itemView=convertView;
			if(itemView==null)
			{
				itemView=getLayoutInflater().inflate(R.layout.listview_layout, parent,false);
			}
			
			Card curr=metrotypes.get(position);
			
			TextView titleText=(TextView)itemView.findViewById(R.id.TextView_Title_List);
			titleText.setText(curr.getLine1());
			
			return itemView;
		}
		
	}

}
