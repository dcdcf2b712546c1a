/*
 * Shows the string array passed in the "List" extra as a list under the station name from the
 * "Place" extra. Tapping a non-empty entry pushes SearchDetail_Activity, with that entry as
 * "name", onto the parent ActivityStack. The back button pops that stack, and the info button
 * pushes Info onto it.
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

public class PlacesOfInterest extends Activity {

	String[] list;
	String place;
	ListView lvContent;
	TextView tvPlaces,tvTitle;
	private List<Card> placeslist = new ArrayList<Card>();
	Intent in;
	Button btnback,btninfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_places_of_interest);
		lvContent = (ListView) findViewById(R.id.listView_Places_Of_Interest);
		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		tvTitle.setText("Places of Interest");
		tvPlaces = (TextView) findViewById(R.id.textview_Station_Name_Places);
		btnback = (Button)findViewById(R.id.Button_Back_Actionbar1);
		btninfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		
		in = getIntent();
		// Both populateList and getView read this array, so it must be set before they run.
		list = in.getStringArrayExtra("List");
		place = in.getStringExtra("Place");
		tvPlaces.setText(place);
		
		populateList();
		populateListView();
		
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// position is offset by one because of the header view
				String name = list[position-1];
				// Empty entries ignore the tap.
				if(!name.equalsIgnoreCase("")){
				
					Intent intent = new Intent();
					intent.setClass(PlacesOfInterest.this.getParent(), SearchDetail_Activity.class);
					intent.putExtra("name", name);
					((ActivityStack) PlacesOfInterest.this.getParent()).push("Second", intent);
					
				}
			}
			
		});
		
		btnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityStack parent = (ActivityStack)getParent();
    			parent.pop();
			}
		});
		
		btninfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
			    intent.setClass(PlacesOfInterest.this.getParent(), Info.class);
			    intent.putExtra("fromIntent", "yes");
			    ((ActivityStack) PlacesOfInterest.this.getParent()).push("second", intent);
			}
		});
		
	}

	/**
	 * Adds one Card per entry of list, passing the whole array to each. The number of cards sets
	 * how many rows the adapter has, while row text comes from list.
	 */
	private void populateList() {
		
		for (int i = 0; i < list.length; i++) {
			placeslist.add(new Card(list));
		}
	}

	private void populateListView() {
		// The header and footer are blank views added before setAdapter. The header shifts click
		// positions by one, which the click listener undoes.
		lvContent.addHeaderView(new View(this));
		lvContent.addFooterView(new View(this));
		ArrayAdapter<Card> adapter = new CardListAdapter();
			
		lvContent.setAdapter(adapter);
		
	}

	private class CardListAdapter extends ArrayAdapter<Card> {

		public CardListAdapter() {
			// placeslist is the adapter's backing list, so the row count is its size.
			super(PlacesOfInterest.this, R.layout.listview_layout,placeslist);
		}

		/**
		 * placeslist is also the adapter's own backing list, so an added card goes into it once
		 * and the list is then refreshed.
		 */
		@Override
		public void add(Card object) {
			placeslist.add(object);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses a recycled row when one is given and inflates only when there is none.
			View itemView = convertView;
			if (itemView == null) {
				itemView = getLayoutInflater().inflate(R.layout.listview_layout,parent, false);
			}
			
			TextView titleText = (TextView) itemView.findViewById(R.id.TextView_Title_List);
			// Row text comes from list at the adapter position, not from the Card. Here, unlike in
			// the click listener, no header offset applies.
			titleText.setText(list[position]);
			
			return itemView;
		}

	}
}
