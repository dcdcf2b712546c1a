/*
 * Lists the two fare topics, zones and charges, and opens the NolImages screen for the one tapped.
 * onCreate fills fareslist, binds it through CardListAdapter and attaches the item listener. It
 * then wires back to pop this screen and info to push Info under "third". Each tap sends a title
 * and a num of "1" or "2" that NolImages maps to a picture, so the list order, the position checks
 * and those num values must change together.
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

public class NolFares extends Activity {
	
	TextView tvTitle;
	Button imgbtnBack,btnInfo;
	ListView lvContent;
	/**
	 * Only the titles are shown, and the image id 0 is never read by getView.
	 */
	private List<Card> fareslist = new ArrayList<Card>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_fares);

		//Button action bar
		tvTitle=(TextView)findViewById(R.id.Textview_Title);		
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		tvTitle.setText("Nol Fares");		
		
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
				((ActivityStack)getParent()).push("third", intent);
				
			}
		});

	}
	
	// list view handler
		private void populateList() {
			fareslist.add(new Card("Nol Zones", 0));
			fareslist.add(new Card("Nol Charges", 0));			
		
		}
		
		private void populateListView() {
			
			lvContent = (ListView) findViewById(R.id.listView_Nol_Fares);
			
			// Add header and footer to list view
			
			lvContent.addHeaderView(new View(this));
			// The empty header and footer take positions 0 and 3, which leaves the entries at 1
			// and 2, and a tap on either blank row does nothing.
			lvContent.addFooterView(new View(this));
			ArrayAdapter<Card> adapter = new CardListAdapter();
			
			lvContent.setAdapter(adapter);
			
		}
		
		private void handlingclick() {
			ListView lv=(ListView)findViewById(R.id.listView_Nol_Fares);
			// positions are offset by one because of the header view
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Tapping Nol Zones gives position 1 and num "1", which NolImages shows as the
					// map picture. Nol Charges gives position 2 and num "2".
					if(position==1){
						String title="Nol Zones";  
						String no="1";
							
						Intent intent=new Intent();
						intent.setClass(getParent(), NolImages.class);
						intent.putExtra("title", title);
						intent.putExtra("num",no);
						((ActivityStack)getParent()).push("third", intent);
														
											
					}
									
					
					if(position==2){
						
						String title="Nol Charges";  
						String no="2";
							
						Intent intent=new Intent();
						intent.setClass(getParent(), NolImages.class);
						intent.putExtra("title", title);
						intent.putExtra("num",no);
						((ActivityStack)getParent()).push("third", intent);
					}					
					
				}
			});				
			
		}
		
		private class CardListAdapter extends ArrayAdapter<Card> {

			public CardListAdapter() {
				super(NolFares.this, R.layout.listview_layout, fareslist);

			}

			@Override
			public void add(Card object) {
				// Appends to fareslist and notifies the list so it redraws.
				fareslist.add(object);
				notifyDataSetChanged();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View itemView = convertView;
				if (itemView == null) {
					itemView = getLayoutInflater().inflate(
							R.layout.listview_layout, parent, false);
				}

				// This index leaves out the header, so 0 is Nol Zones.
				Card curr = fareslist.get(position);

				TextView titleText = (TextView) itemView
						.findViewById(R.id.TextView_Title_List);
				titleText.setText(curr.getLine1());			

				return itemView;
			}

		}
	

}
