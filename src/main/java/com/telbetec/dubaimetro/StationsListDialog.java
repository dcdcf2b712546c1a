/*
 * Adapts the static list AddReminder.stationslist for a list in a dialog: each row shows the
 * card's title and a tick image that is visible only when the card's flag is set. Count and items
 * are read from that list on every call, so changes to it show once the list is redrawn.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class StationsListDialog extends BaseAdapter {

	Context context;
	
	public StationsListDialog(Context applicationContext) {
		context=applicationContext;
	}
	
	@Override
	public int getCount() {
		return AddReminder.stationslist.size();
	}

	@Override
	public Object getItem(int position) {
		return AddReminder.stationslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused; the lint warnings for
		// this are suppressed above.
		View row=inflater.inflate(R.layout.dialog_listview_layout, null);
				
		TextView tv = (TextView)row.findViewById(R.id.TextView_Dialog_Title_List);
		ImageView iv=(ImageView)row.findViewById(R.id.imageView_Tick);
		
		Card ca = AddReminder.stationslist.get(position);
		tv.setText(ca.getTitle());
		
		if(ca.getFlag())
			iv.setVisibility(View.VISIBLE);
		else
			iv.setVisibility(View.INVISIBLE);
		return row;
		
	}

}
