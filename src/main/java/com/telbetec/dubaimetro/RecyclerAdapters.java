/*
 * Binds NotificationPOJO entries to notification_row views for a RecyclerView. The holder looks up
 * the three text views once per inflated row. Binding copies the title, message and date of the
 * entry at the given position into them.
 */
package com.telbetec.dubaimetro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each notification's title, message and date in a row.
 */
public class RecyclerAdapters extends RecyclerView.Adapter<RecyclerAdapters.ViewHolder> {

	private Context context;
	/**
	 * The list is kept as given, so any later change to it shows only after the adapter is
	 * notified.
	 */
	private List<NotificationPOJO> notifications;

	public RecyclerAdapters(Context context, List<NotificationPOJO> notifications) {
		this.context = context;
		this.notifications = notifications;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row to itself.
		View row = LayoutInflater.from(context).inflate(R.layout.notification_row, parent, false);
		return new ViewHolder(row);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		NotificationPOJO notification = notifications.get(position);
		holder.title.setText(notification.getTitle());
		holder.message.setText(notification.getMessage());
		holder.date.setText(notification.getDate());
	}

	@Override
	public int getItemCount() {
		return notifications.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView title, message, date;

		ViewHolder(View row) {
			super(row);
			title = (TextView) row.findViewById(R.id.TextView_Notification_Title);
			message = (TextView) row.findViewById(R.id.TextView_Notification_Message);
			date = (TextView) row.findViewById(R.id.TextView_Notification_Date);
		}
	}
}
