/*
 * Settings screen with a fixed three-row list: rate, share and send feedback. Each row is a Card
 * drawn by CardListAdapter, with empty header and footer views. The top bar reuses the refresh
 * button as a rate button, and its other buttons open Feedback or Info through the parent
 * ActivityStack, or start a share. In onCreate, populateList must run before populateListView,
 * because the adapter is built over setlist.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SettingsAct extends Activity {

	ImageButton imgBtnRefresh,imgbtnInfo;
	ImageButton imgbtnFeedback,imgbtnShare;
	TextView tvTitle;
	ListView lvContent;

	/**
	 * Backing list shared with CardListAdapter, which is constructed over it and reads rows from
	 * it in getView.
	 */
	private List<Card> setlist = new ArrayList<Card>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		imgbtnInfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);
		imgbtnFeedback = (ImageButton)findViewById(R.id.imageButton_topbar_feedback);
		imgbtnShare = (ImageButton)findViewById(R.id.imageButton_topbar_share);
		imgBtnRefresh= (ImageButton)findViewById(R.id.imageButton_topbar_refresh);
		tvTitle = (TextView)findViewById(R.id.textView_topbar_title);
		// The refresh button becomes a rate button: its icon is replaced here, and its click opens
		// the store page.
		imgBtnRefresh.setImageDrawable(getResources().getDrawable(R.drawable.rate_new));
		
		
		tvTitle.setText("Settings");
		
		// Order matters: cards are added before the adapter exists, and the click listener is
		// attached after the list view is set up.
		populateList();
		populateListView();
		handlingclick();
		
		imgBtnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.telbetec.dubaimetro"));
					startActivity(intent);
			}
		});
		
		imgbtnFeedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent();
				i.setClass(getParent(), Feedback.class);
				((ActivityStack)getParent()).push("First", i);
			}
		});
		
		imgbtnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
		        Intent shareIntent = new Intent(Intent.ACTION_SEND);
		        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out Dubai Metro Ride & Remind Application on Play Store: \n" + myUri);
		        shareIntent.setType("text/plain");
		        startActivity(shareIntent);
			}
		});
		
		imgbtnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent();
				i.setClass(getParent(), Info.class);
				i.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("First", i);
				
			}
		});
	}
	
	private void populateList() {
		setlist.add(new Card("Rate Application",R.drawable.rate_new));
		setlist.add(new Card("Share Application",R.drawable.share_new));
		setlist.add(new Card("Send Feedback",R.drawable.ic_chat));

	}
	
	private void populateListView() {
		lvContent = (ListView) findViewById(R.id.listView_Settings);
		// The empty header and footer pad the list; the header is added before setAdapter, which
		// older Android versions require.
		lvContent.addHeaderView(new View(this));
        lvContent.addFooterView(new View(this));
        
		ArrayAdapter<Card> adapter = new CardListAdapter();
		lvContent.setAdapter(adapter);

	}
	
	private void handlingclick() {
		ListView listnw = (ListView) findViewById(R.id.listView_Settings);

		listnw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// List positions map to cards in populateList order: 1 rate, 2 share, 3 feedback; the
			// footer at 4 matches no branch.
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// positions start at 1 because of the header view

				if (position ==1) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.telbetec.dubaimetro"));
					startActivity(intent);
				}

				if (position == 2) {
					Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
			        Intent i = new Intent(Intent.ACTION_SEND);
			        i.setType("text/plain");
			        i.putExtra(Intent.EXTRA_TEXT, "Check out Dubai Metro Ride & Remind Application on Play Store: \n" + myUri);
			        // Unlike the top bar share button, this wraps the intent in a chooser titled
			        // "Share via".
			        startActivity(Intent.createChooser(i,"Share via"));
				}
				
				if (position == 3) {
					Uri uri = Uri.parse("mailto:feedback@transitguide.example");
					// ACTION_SENDTO with a mailto URI targets email apps, and the subject is
					// prefilled.
					Intent it = new Intent(Intent.ACTION_SENDTO, uri);
					it.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dubai Metro Ride & Remind");
					startActivity(it);
				}
			}
		}
				);
		}
	
	
	/**
	 * Adapter over setlist that inflates settings_list rows, reusing convertView when one is
	 * given, and fills each row's title and icon from its Card.
	 */
	private class CardListAdapter extends ArrayAdapter<Card> {

		public CardListAdapter() {

			super(SettingsAct.this, R.layout.settings_list, setlist);
		}

		@Override
		public void add(Card object) {
			// Appends straight to setlist, then notifies so the list redraws with the new card.
			setlist.add(object);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			if (itemView == null) {
				itemView = getLayoutInflater()
						.inflate(R.layout.settings_list, parent, false);
			}

			// position here is the adapter position, without the header offset, so 0 is the first
			// card.
			Card curr = setlist.get(position);
			TextView titleText = (TextView) itemView.findViewById(R.id.TextView_List);
			ImageView imageSettings = (ImageView) itemView.findViewById(R.id.imageViewSettings);
			titleText.setText(curr.getLine1());
			// getId returns the drawable resource id passed in when the Card was created.
			imageSettings.setImageResource(curr.getId());

			return itemView;
		}
	}
	
}
