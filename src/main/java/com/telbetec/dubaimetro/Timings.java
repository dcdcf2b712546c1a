/*
 * Lists four metro directions, and tapping one opens TimingList for that direction inside the
 * parent ActivityStack. populateList fills placelist with Card entries. populateListView binds
 * that same list to a CardListAdapter behind an empty header and footer, and handlingclick turns
 * the tapped row into "title" and "num" extras. The back key, the back button and the info button
 * work through the parent stack, as in TimingList.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Timings extends Activity {

	Button imgbtnBack,btnInfo;
	TextView tvTitle;
	
	ListView lvContent;
	/**
	 * This list is shared with CardListAdapter. Its order sets the row order and must match the
	 * position-to-"num" mapping in handlingclick.
	 */
	private List<Card> placelist = new ArrayList<Card>();
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ( keyCode == KeyEvent.KEYCODE_BACK ) {
	        onBackPressed();
	    }
	    return false;
	}
    	
    // Back navigation is handled by the hosting ActivityStack
    @Override
    public void onBackPressed() {
        ((ActivityStack)getParent()).pop();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timings);
		
		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		btnInfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		
		tvTitle.setText(R.string.time);
		imgbtnBack = (Button) findViewById(R.id.Button_Back_Actionbar1);
		
		// populateList runs first so that the adapter created in populateListView starts out
		// holding all four cards.
		populateList();
		populateListView();
		handlingclick();
		
		imgbtnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((ActivityStack)getParent()).pop();
			}
		});
		
		btnInfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("second", intent);
			}
		});
	}
	
	private void populateList() {
		
		placelist.add(new Card("Towards Rashidiya",0));
		placelist.add(new Card("Towards Jebel Ali",0));
		placelist.add(new Card("Towards Etisalet",0));
		placelist.add(new Card("Towards Creek",0));
		
	}
	
	private void populateListView(){
		lvContent = (ListView) findViewById(R.id.listView_Timings);
		// Because of these empty views, the header is position 0, the cards are positions 1–4 and
		// the footer is position 5. Taps on the header or footer match no branch in handlingclick.
		lvContent.addHeaderView(new View(this));
		lvContent.addFooterView(new View(this));
		ArrayAdapter<Card> adapter = new CardListAdapter();
		lvContent.setAdapter(adapter);
	}
	
	private void handlingclick(){
		ListView listnw = (ListView) findViewById(R.id.listView_Timings);
		listnw.setOnItemClickListener(new OnItemClickListener(){

			// Positions are shifted by one because of the header view
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// For example, tapping "Towards Etisalet" gives position 3, which pushes
				// TimingList with num "3" under the stack id "second".
				if(position==1){
					String no = "1";
					String title = "Towards Rashidiya";
					Intent intent = new Intent();
					intent.setClass(getParent(), TimingList.class);
					intent.putExtra("title", title);
					intent.putExtra("num", no);
					((ActivityStack)getParent()).push("second", intent);
				}
				if(position==2){
					String no = "2";
					String title = "Towards Jebel Ali";
					Intent intent = new Intent();
					intent.setClass(getParent(), TimingList.class);
					intent.putExtra("title", title);
					intent.putExtra("num", no);
					((ActivityStack)getParent()).push("second", intent);
				}
				if(position==3){
					String no = "3";
					String title = "Towards Etisalet";
					Intent intent = new Intent();
					intent.setClass(getParent(), TimingList.class);
					intent.putExtra("title", title);
					intent.putExtra("num", no);
					((ActivityStack)getParent()).push("second", intent);
				}
				if(position==4){
					String no = "4";
					String title = "Towards Creek";
					Intent intent = new Intent();
					intent.setClass(getParent(), TimingList.class);
					intent.putExtra("title", title);
					intent.putExtra("num", no);
					((ActivityStack)getParent()).push("second", intent);
				}

			}
		
		});
	}
	
	/**
	 * ListView wraps this adapter for the header and footer, so getView receives positions 0–3
	 * that index placelist directly.
	 */
	private class CardListAdapter extends ArrayAdapter<Card> {
		public CardListAdapter(){
			super(Timings.this,R.layout.listview_layout,placelist);	
		}
		
		@Override
		public void add(Card u){
			placelist.add(u);
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			
			View itemView = convertView;
			// A recycled row is reused when one is offered, and a new row is inflated only when
			// convertView is null.
			if(itemView == null){
				itemView = getLayoutInflater().inflate(R.layout.listview_layout,parent,false);
			}
			
			Card curr = placelist.get(position);
			
			TextView titleText = (TextView) itemView.findViewById(R.id.TextView_Title_List);
			// Only the first line of each Card is displayed, and its second constructor argument
			// plays no part here.
			titleText.setText(curr.getLine1());
			
			return itemView;
		}
	}
	
}
