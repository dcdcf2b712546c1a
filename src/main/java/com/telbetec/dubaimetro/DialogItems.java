/*
 * Lists the Card objects in the static AddReminder.arrlist, showing each title with a tick when
 * the card's flag is set. Count, items and rows all read that shared list directly, and an item's
 * id is simply its position.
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

public class DialogItems extends BaseAdapter {
	Context context;

	public DialogItems(Context applicationContext) {

		this.context = applicationContext;

	}

	@Override
	public int getCount() {

		return AddReminder.arrlist.size();
	}

	@Override
	public Object getItem(int position) {
		return AddReminder.arrlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored. The lint suppression
		// above covers this and the null parent.
		View row = inflater.inflate(R.layout.dialog_listview_layout, null);
		TextView tv = (TextView) row
				.findViewById(R.id.TextView_Dialog_Title_List);
		ImageView iv = (ImageView) row.findViewById(R.id.imageView_Tick);
		Card ca = AddReminder.arrlist.get(position);
		tv.setText(ca.getTitle());

		// Show the tick only for selected items
		if (ca.getFlag()) {
			iv.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the tick's space, so titles stay aligned whether or not a row is
			// ticked.
			iv.setVisibility(View.INVISIBLE);
		}

		return row;
	}

}
