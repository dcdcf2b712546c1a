/*
 * Lists metro stations and opens a places-of-interest screen for the tapped station. onCreate
 * fills stationlist with fixed data and hands that same list to a CardListAdapter, which shows
 * each station's name in a colour chosen by its flag. Tapping a row looks up the Card by position,
 * less one for the empty header view, and pushes a PlacesOfInterest intent with the card's places
 * array and the row's title onto the parent ActivityStack. The feedback, info and favourites
 * buttons push their screens the same way. Share instead starts a plain-text send intent directly.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StationGuide extends Activity{
	
	ListView lvContent;
	TextView tvTitle;
	ImageButton ibfav, feedback, ibshare, ibinfo;
	/**
	 * Filled once per onCreate and also used by the adapter as its backing list, so any change
	 * here shows in the list after notifyDataSetChanged.
	 */
	private List<Card> stationlist =  new ArrayList<Card>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_guide);
		
		tvTitle = (TextView) findViewById(R.id.textView_topbar_title);
		lvContent = (ListView) findViewById(R.id.listView_Station_Guide);
		tvTitle.setText("Station Guide");
		
		ibfav = (ImageButton) findViewById(R.id.imageButton_topbar_refresh);
		// The refresh slot of the top bar is used as a favourites button by swapping its image.
		ibfav.setImageDrawable(getResources().getDrawable(R.drawable.ic_my));
		feedback = (ImageButton) findViewById(R.id.imageButton_topbar_feedback);
		ibshare = (ImageButton) findViewById(R.id.imageButton_topbar_share);
		ibinfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);
		
		// Order matters: the list is filled first, then populateListView adds the header and
		// footer before setAdapter, which older Android versions require.
		populateList();
		populateListView();
		
		
		
		 lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	         @Override

	         public void onItemClick(AdapterView<?> parent, View view,
	                int position, long id) {
	        	 Card item = stationlist.get(position - 1); // getting the item from the position that was clicked (offset by the header view)
		            String[] list = item.getPlaces(); // storing that array into string array
		            
		            TextView title = (TextView)view.findViewById(R.id.TextView_Title_List);
		            // The title is read from the clicked row's TextView; getView set it from
		            // getLine1, so it matches the card's name.
		            String place = title.getText().toString();
		            
		            Intent intent = new Intent();
				 	intent.setClass(getParent(), PlacesOfInterest.class);
				 	// The places array is passed whole under "List" and the station name under
				 	// "Place".
				 	intent.putExtra("List",list);
				 	intent.putExtra("Place", place);
				 	// The cast requires the parent activity to be an ActivityStack; any other
				 	// parent makes this click throw ClassCastException.
				 	ActivityStack activityStack = (ActivityStack) getParent(); 
				 	activityStack.push("First", intent);  //push a new intent on the all the intents
	         }

	     });
		 
		 feedback.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				 intent.setClass(getParent(), Feedback.class);
				 ActivityStack activityStack = (ActivityStack) getParent(); 
				 activityStack.push("First", intent); 
				
			}
		});  
		 
		 ibshare.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Uri myUri =  Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro");
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
        		// Unlike the feedback, info and favourites buttons, share does not use the
        		// ActivityStack; it starts the system send intent from this activity with the
        		// store link appended.
        		shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out Dubai Metro Ride & Remind Application on Play Store: \n"+myUri);
        		shareIntent.setType("text/plain");
        		startActivity(shareIntent);
				
			}
		     }); 
		 
		 ibinfo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent();
				 intent.setClass(getParent(), Info.class);
				 // "yes" marks Info as opened from a screen in this group.
				 intent.putExtra("fromIntent","yes");
				 ActivityStack activityStack = (ActivityStack) getParent(); 
				 activityStack.push("First", intent); 		
				
			}
		     });
		 
		 ibfav.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent();
				 intent.setClass(getParent(), Favourites.class);
				 // "sg" tells Favourites it was opened from this screen, unlike the "yes" sent to
				 // Info.
				 intent.putExtra("fromIntent","sg");
				 ActivityStack activityStack = (ActivityStack) getParent(); 
				 activityStack.push("First", intent); 
				
			}
		     });
		 
	}
	
	/**
	 * Adds 40 cards in a fixed order, each with a name, a number running from 1 to 40, a flag and
	 * an array of places; the first 27 have flag true and the last 13 false. There is no duplicate
	 * check, so calling it twice would list every station twice.
	 */
	private void populateList()
	{	
		stationlist.add (new Card("Jafza/Limitless", 1,true,new String[] { "Jebel Ali Free Zone"}));
		stationlist.add (new Card("Ibn Batuta", 2,true,new String[] { "Ibn Batuta Mall","The Gardens","Jebel Ali Primary School","Jebal Ali Village"}));
		stationlist.add (new Card("Nakheel Harbours & Towers", 3,true,new String[] { "Jumeirah Islands","Dubai Marina","Metro Park & Ride","Emirates golf club","Emaar Business Park" }));
		stationlist.add (new Card("Jumeirah Lake Towers", 4,true,new String[] {"Dubai Marina Mall","Indigo Tower","Bonnington Jumeirah Lakes Towers","Almas Tower"}));
		stationlist.add (new Card("Dubai Marina", 5,true,new String[] {"Dubai International Marine Club","Jumeirah Beach Residence","Dubai Marina/The Walk at JBR","The Address Hotel","Grosvenor House","The Ritz-Carlton Dubai","Emirates Crown","Marina Heights"}));
		stationlist.add (new Card("Nakheel", 6,true,new String[] {"Dubai Media City","American University of Dubai","Regent International School","Rixos The Palm Dubai","Tamani Hotel Marina","Dubai International Hotel"}));
		stationlist.add (new Card("Dubai Internet City", 7,true,new String[] {"Knowledge Village","Dubai Internet City","Palm Jumeirah","Atlantis","Burj Al Arab", "Business Central Towers", "Dubai College", "Ramada Jumeirah"}));
		stationlist.add (new Card("Sharaf DG", 8,true,new String[] {"Sharaf DG","Cosmopolitan Hotel","Golden Tulips Hotel","Wellington International School","Dubai National School", "Dubai Autodrome", "Dubai Motor City", "Media One Hotel Dubai", "Rose Garden Hotel Apartments", "Avenue Hotel"}));
		stationlist.add (new Card("Mall of the Emirates", 9,true,new String[] {"Mall of the Emirates","Rashid Pediatric Clinic","Madinat Jumeirah","Al Barsha","Kempenski Hotel Mall of the Emirates", "Citymax Hotel Al Barsha", "IBIS Mall of the Emirates", "Suite Novetel Mall of the Emirates", "Pan Emirates Home Furnishings", "Home Centre", "Dubai American Academy", "Kempinski hotel", "Pullman hotel", "Wild Wadi Water Park"}));
		stationlist.add (new Card("First Gulf Bank", 10,true,new String[] {"Al Barsha Licencing Dept","Gold and Diamond Park","Bur Dubai Traffic Dept","First Gulf Bank","Emirates International School","Bur Dubai Traffic Department","Global Village","Dubai Gold and Diamond Park","Raffles"}));
		stationlist.add (new Card("Noor Islamic Bank", 11,true,new String[] {"Civil Defence Al Quoz","Al Quoz Industrial Area","Al Safa Park","Umm Sequim Girls School","Oasis Centre"}));
		stationlist.add (new Card("Burj Khalifa/Dubai Mall", 12,true,new String[] {"Dubai Mall","Dubai Fountains","Emaar Square","Downtown Burj Dubai","Al Murooj Rotana","The Address Downtown Dubai","Mazaya Centre","Millenium Tower","Safestway","Souk Al Bahar","Old Town"}));
		stationlist.add (new Card("Financial Centre", 13,true,new String[] {"DIFC","Rostamani Tower","Al Attar Business Tower","Rolex Tower","Etihad Luxury Coach Departures","Al Bada Health Centre","Four Points By Sheraton Hotel","Shangri-La Hotel","Dusit Thani Hotel","Dubai Zoo","The Index"}));
		stationlist.add (new Card("Emirates Towers", 14,true,new String[] {"Emirates Towers","Khalid Al Attar Tower","Zabeel Tower","Crown Plaza","HHHR Tower"}));
		stationlist.add (new Card("World Trade Center", 15,true,new String[] {"Dubai International Conference and Exhibition Centre", "Dubai Convention Centre","Novotel Hotel", "Jumeirah Living World Trace Centre Residence", "World Trade Centre Hotel", "Cavalli Club", "Faimont", "New Zealand Consulate General", "White Crown Tower", "Grosvenor Commercial Tower", "Radisson Royal Dubai", "Holiday Centre", "Fairmont Hotel", "Monarch Hotel", "Novotel World Trade Centre", "Ibis World Trade Center"}));
		stationlist.add (new Card("Al Jafiliya", 16,true,new String[] {"Dubai Immigration Dept","Zabeel Park","Immigration Department", "Bur Dubai Police Station"}));
		stationlist.add (new Card("Al Karama", 17,true,new String[] {"Karama Center","Al Attar Center","Al Mankhool"}));
		stationlist.add (new Card("Khalid Bin Al Waleed", 18,true,new String[] {"Bur Dubai","Burjuman Mall","Bank Street"}));
		stationlist.add (new Card("Union Square", 19,true,new String[] {"Dubai Municipality","Regent Palace Hotel","Le Meridian Residence Deira","Radisson SAS Dubai Creek","Dubai Intercontinental Hotel","Carlton Tower Hotel","Twin Tower Deira","Al Ghuhair City Mall","Coral Deira Dubai"}));
		stationlist.add (new Card("Al Rigga", 20,true,new String[] {"Taj Palace","Concorde Hotel Marriot Apartments","Ramee Guestline Deira Hotel","IBIS Al Rigga","Reef Mall","Hamarain Centre","Clock Tower Roundabout","Deira Clocktower"}));
		stationlist.add (new Card("Deira City Center", 21,true,new String[] {"Deira City Center","Dubai Creek Marina","Le Meridian Al Sondos Suites", "City Seasons Hotel", "IBIS Deira City Centre", "Novotel Deira City Centre", "DNATA", "Dubai Creek Golf & Yacht Club", "Rihab Rotana Hotel", "Clock Tower Roundabout", "Dubai (yacht)"}));
		stationlist.add (new Card("GGICO", 22,true,new String[] {"Welcare Hospital","Dubai Tennis Club","Dubai Civil Aviation College","Jumeirah Creekside Hotel", "Le Meridian Fairway", "Millenium Airport Hotel", "Al Bustan Rotana Hotel", "Dept of tourism and Commerce Marketing", "Cargo Village", "Emirates Training College", "Le Meridien/Fairway Hotel", "Park Hyatt Hotel"}));
		stationlist.add (new Card("Airport Terminal 1", 23,true,new String[] {"Dubai International Airport","Al Bustan Rotana Hotel"}));
		stationlist.add (new Card("Airport Terminal 3", 24,true,new String[] {"Emirates Airlines Terminal"}));
		stationlist.add (new Card("Emirates", 25,true,new String[] {"Emirates Airline Headquarters"}));
		stationlist.add (new Card("Al Rashidiya", 26,true,new String[] {"Al Rashidiya","Al Rashidiya Health Centre","Rashidiya Bus Stations","Rashidiya Shopping Centre","Dubai Shopping Festival","Courtyard Dubai"}));
		stationlist.add (new Card("Etisalat", 27,true,new String[] {""}));
		stationlist.add (new Card("Al Qusais", 28,false,new String[] {"Al Quasis 3 Park"}));
		stationlist.add (new Card("Dubai Airport Free Zone", 29,false,new String[] {"Dubai grand hotel"}));
		stationlist.add (new Card("Stadium", 30,false,new String[] {"Al Mulla Plaza"}));
		stationlist.add (new Card("Abu Hail", 31,false,new String[] {"NMC hopital" , "Ramada Continental Hotel"}));
		stationlist.add (new Card("Al Fahidi", 32,false,new String[] {"Dubai Museum" , "Al Bastakiya"}));
		stationlist.add (new Card("Baniyas Square", 33,false,new String[] {"Flora Grand Hotel" , "Suha City Hotel by Mondo"}));
		stationlist.add (new Card("Abu Baker Al Siddique", 34,false,new String[] {"Al Hamriyah Park"}));
		stationlist.add (new Card("Dubai Health Care City", 35,false,new String[] {"Dubai Dolphinarium"}));
		stationlist.add (new Card("Al Ras", 36,false,new String[] {"Al Shindagha" , "Dubai Gold Souk"}));
		stationlist.add (new Card("Creek", 37,false,new String[] {"Dubai Festival City", "Dubai Opera House" , "Country Club"}));
		stationlist.add (new Card("Oud Metha", 38,false,new String[] {"Lamcy Plaza"}));
		stationlist.add (new Card("Salah Al Din", 39,false,new String[] {"Residence Deira"}));
		stationlist.add (new Card("Al Qiyadah", 40,false,new String[] {"Lotus Hotel"}));
		
	}

	private void populateListView()
	{
		
		// The empty header shifts every click position up by one, which is why onItemClick
		// subtracts one. getView does not subtract, because ListView wraps the adapter and passes
		// it positions that leave out the header.
		lvContent.addHeaderView(new View(this)); 
		lvContent.addFooterView(new View(this)); 
		ArrayAdapter<Card> adapter = new CardListAdapter();
		lvContent.setAdapter(adapter);
		
	}
	
	private class CardListAdapter extends ArrayAdapter<Card>
	{

		public CardListAdapter() {
			
			// Passing stationlist as the backing list makes getCount and getItem read the same
			// list that getView indexes.
			super(StationGuide.this, R.layout.listview_layout, stationlist);
			 
		}
		
		/**
		 * stationlist is also the adapter's own backing list, so this adds the object to it once
		 * and then refreshes the list.
		 */
		@Override
		public void add(Card object) {
			stationlist.add(object);
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View itemView = convertView;
			
			// A recycled row is reused when ListView supplies one; a new row is inflated only when
			// there is none.
			if(itemView == null)
			{
				// attachToRoot is false because ListView adds the returned row itself; the parent
				// is passed only so the row's layout params are resolved.
				itemView = getLayoutInflater().inflate(R.layout.listview_layout, parent, false);
			}
			
			//Find the card to work with
			Card curr = stationlist.get(position); 
	         
	         TextView titleText = (TextView)itemView.findViewById(R.id.TextView_Title_List);
	         
	         titleText.setText(curr.getLine1());
	         
	         // The colour is set in both branches because a recycled row keeps the colour of the
	         // station it showed before. Flag true gives "#F44336" and false gives "#4CAF50", so
	         // stations 1 to 27 get the first colour and 28 to 40 the second.
	         if(curr.getFlag())
	         {
	        	 titleText.setTextColor(Color.parseColor("#F44336"));
	         }
	         else
	         {
	        	 titleText.setTextColor(Color.parseColor("#4CAF50"));
	         }

			return itemView;
		}
		
	
		
	}
}
