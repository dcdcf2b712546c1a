/*
 * Top-level Nol menu that lists five text-only topics and, on a tap, pushes the matching screen
 * onto the parent ActivityStack under the "second" key. onCreate fills nolist, binds it through
 * CardListAdapter, then wires the item clicks and the back and info buttons. Each tap is routed
 * only by its position, so the list order in populateList and the position checks in handlingclick
 * must stay in step.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NolCards extends Activity {
	
	TextView tvTitle;
	Button imgbtnBack,btnInfo;
	ListView lvContent;
	/**
	 * Menu entries, of which only each Card's title is shown, so the image id is passed as 0 and
	 * getView never reads it.
	 */
	private List<Card> nolist = new ArrayList<Card>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_cards);

		//Button action bar
		tvTitle=(TextView)findViewById(R.id.Textview_Title);		
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		tvTitle.setText("Nol");		
		
		// list view handler
		populateList();		
		populateListView();		
		handlingclick();
		
		imgbtnBack.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityStack activity = (ActivityStack)getParent();
				activity.pop();
				
				
			}
		});
		
		btnInfo.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("second", intent);
				
			}
		});
	}
	
	
	// list view handler
	private void populateList() {
		nolist.add(new Card("About Nol", 0));
		nolist.add(new Card("Nol Cards/Tickets", 0));
		nolist.add(new Card("Top up Nol", 0));
		nolist.add(new Card("Nol Usage", 0));
		nolist.add(new Card("Nol Fares", 0));
	
	}
	
	private void populateListView() {
		
		lvContent = (ListView) findViewById(R.id.listView_Nol_Cards);
		
		// Add header and footer to list view
		
		lvContent.addHeaderView(new View(this));
		// The header and footer occupy positions 0 and 6, so the five entries are reached at
		// positions 1 to 5.
		lvContent.addFooterView(new View(this));
		ArrayAdapter<Card> adapter = new CardListAdapter();
		
		lvContent.setAdapter(adapter);
		
	}
	
	private void handlingclick() {
		ListView lv=(ListView)findViewById(R.id.listView_Nol_Cards);
		// positions are offset by one because of the header view
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// About Nol, Top Up Nol and Nol Usage receive a title extra. The Cards/Tickets and
				// Fares screens set their own titles in onCreate and get none.
				if(position==1){						
										
					String title = "About Nol";					
						
					Intent intent=new Intent();
					intent.setClass(getParent(), AboutNol.class);
					intent.putExtra("title", title);
					((ActivityStack)getParent()).push("second", intent);
						
										
				}
								
				
				if(position==2){																	
					Intent intent=new Intent();
					intent.setClass(getParent(), NolCardTicket.class);					
					((ActivityStack)getParent()).push("second", intent);
				}
				
				if(position==3){						
										
					String title = "Top Up Nol";					
						
					Intent intent=new Intent();
					intent.setClass(getParent(), TopUpNol.class);
					intent.putExtra("title", title);
					((ActivityStack)getParent()).push("second", intent);
						
										
				}
				
				if(position==4){								
										
					String title = "Nol Usage";					
						
					Intent intent=new Intent();
					intent.setClass(getParent(), NolUsage.class);
					intent.putExtra("title", title);
					((ActivityStack)getParent()).push("second", intent);
						
										
				}
				
				// Position 5 is the last entry, Nol Fares, and tapping the footer at 6 matches
				// nothing.
				if(position==5){																		
					Intent intent=new Intent();
					intent.setClass(getParent(), NolFares.class);					
					((ActivityStack)getParent()).push("second", intent);
					
				}
				
				
			}
		});				
		
	}
	
	private class CardListAdapter extends ArrayAdapter<Card> {

		public CardListAdapter() {
			super(NolCards.this, R.layout.listview_layout, nolist);

		}

		@Override
		public void add(Card object) {
			// Appends to nolist and notifies so the new entry appears.
			nolist.add(object);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			// Inflates a row only when no recycled view is given.
			if (itemView == null) {
				itemView = getLayoutInflater().inflate(
						R.layout.listview_layout, parent, false);
			}

			// Position 0 is "About Nol", because the header is not counted in this index.
			Card curr = nolist.get(position);

			TextView titleText = (TextView) itemView
					.findViewById(R.id.TextView_Title_List);
			titleText.setText(curr.getLine1());			

			return itemView;
		}

	}
	

}
