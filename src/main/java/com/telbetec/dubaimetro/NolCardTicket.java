/*
 * Shows the four Nol card types as rows with a title and a picture, and opens a detail screen for
 * the row that is tapped. onCreate fills cardslist, binds it to the list view through
 * CardListAdapter, then attaches the item click listener. populateList must run before the adapter
 * is created so the rows exist when the list first draws. The back button, the info button and
 * item taps all go through the parent ActivityStack rather than starting activities directly, so
 * this screen must be hosted inside one.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NolCardTicket extends Activity{
	
	TextView tvTitle;
	Button imgbtnBack,btnInfo;	
	ListView lvContent;
	/**
	 * Backing data for the adapter, where each Card pairs a row title with a drawable resource id
	 * that is shown as the row picture.
	 */
	private List<Card> cardslist = new ArrayList<Card>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_card_ticket);
		

		//Button action bar
		tvTitle=(TextView)findViewById(R.id.Textview_Title);		
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		tvTitle.setText("Nol Cards/Tickets");		
		
		// list view handler
		populateList();		
		populateListView();		
		handlingclick();
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back pops this screen off the hosting stack, and the cast assumes the parent is
				// an ActivityStack.
				ActivityStack activity = (ActivityStack)getParent();
				activity.pop();
				
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				// Info is pushed under the "third" key, the same key the card detail screens use
				// below.
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("third", intent);
				
			}
		});
	}	
	
	// list view handler
	private void populateList() {
		cardslist.add(new Card("Nol Silver Card", R.drawable.silver));
		cardslist.add(new Card("Nol Gold Card", R.drawable.gold));
		cardslist.add(new Card("Nol Blue Card", R.drawable.blue));
		cardslist.add(new Card("Nol Red Card", R.drawable.red));
		
	}
	
	private void populateListView() {
		
		lvContent = (ListView) findViewById(R.id.listView_Nol_Cards_Tickets);
		
		// Add header and footer to list view
		
		lvContent.addHeaderView(new View(this));
		// The empty header and footer take list positions 0 and 5. The four cards therefore sit at
		// positions 1 to 4, and a tap on either blank row matches no branch in handlingclick.
		lvContent.addFooterView(new View(this));
		ArrayAdapter<Card> adapter = new CardListAdapter();
		
		lvContent.setAdapter(adapter);
		
	}
	
	
	private void handlingclick() {
		ListView lv=(ListView)findViewById(R.id.listView_Nol_Cards_Tickets);
		// positions are offset by one because of the header view
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each branch repeats a title from cardslist and passes a num from "1" to "4",
				// which NolCardsFeatures checks. For example, tapping the Gold row gives position
				// 2, so the title is "Nol Gold Card" and num is "2". If populateList is reordered
				// without changing these branches, the wrong card opens.
				if(position==1){
					
					String title="Nol Silver Card";  
					String no="1";						
						
					Intent intent=new Intent();
					intent.setClass(getParent(), NolCardsFeatures.class);
					intent.putExtra("title", title);
					intent.putExtra("num",no);
					((ActivityStack)getParent()).push("third", intent);						
										
				}
				if(position==2){
					
					String title="Nol Gold Card";  
					String no="2";						
						
					Intent intent=new Intent();
					intent.setClass(getParent(), NolCardsFeatures.class);
					intent.putExtra("title", title);
					intent.putExtra("num",no);
					((ActivityStack)getParent()).push("third", intent);
				}
				if(position==3){
					
					String title="Nol Blue Card";  
					String no="3";						
						
					Intent intent=new Intent();
					intent.setClass(getParent(), NolCardsFeatures.class);
					intent.putExtra("title", title);
					intent.putExtra("num",no);
					((ActivityStack)getParent()).push("third", intent);
				}
				if(position==4){
					
					String title="Nol Red Card";  
					String no="4";						
						
					Intent intent=new Intent();
					intent.setClass(getParent(), NolCardsFeatures.class);
					intent.putExtra("title", title);
					intent.putExtra("num",no);
					((ActivityStack)getParent()).push("third", intent);
				}				
				
				
				
				
			}
		});			
		
	}

	/**
	 * Binds cardslist to rows that show a title and an image.
	 */
	private class CardListAdapter extends ArrayAdapter<Card> {

		public CardListAdapter() {
			super(NolCardTicket.this, R.layout.listview_layout, cardslist);

		}

		@Override
		public void add(Card object) {
			// Appends straight to cardslist, which getView reads, then notifies so the ListView
			// redraws with the new row.
			cardslist.add(object);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			// Reuses a recycled row when the ListView supplies one, and inflates only when it is
			// null.
			if (itemView == null) {
				itemView = getLayoutInflater().inflate(
						R.layout.listview_layout_card_features, parent, false);
			}

			// The position here is the adapter's own index with the header already left out by the
			// ListView, so 0 is the Silver card.
			Card curr = cardslist.get(position);

			TextView titleText = (TextView) itemView
					.findViewById(R.id.TextView_Title_List);					
			ImageView cardImage = (ImageView) itemView.findViewById(R.id.imageViewNoi);
			titleText.setText(curr.getLine1());							
			// getId holds the drawable resource id set in populateList, which is used as the row
			// picture.
			cardImage.setImageResource(curr.getId());
			

			return itemView;
		}

	}
	

}
