/*
 * Lists stored reminders from DatabaseHelper through a cursor adapter and handles the top-bar
 * buttons. Help, Info, Feedback and AddReminder are pushed onto the parent ActivityStack, and
 * share sends a plain-text message. Tapping a row reads the reminder id from the row's views and
 * shows a details dialog. A long press shows a delete dialog that removes the row, cancels its
 * alarm and reloads the list. populateListview owns the single cursor, closing the old one
 * whenever it swaps the adapter.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Reminder extends Activity {

		ListView lv;
		TextView tvtitle;
		TextView retitle,retime,redate,reloca,recurre;
		DatabaseHelper dbh;
		AlarmManager alarmManager;
		PendingIntent pendingIntent;
		ImageButton ibadd,ibinfo,ibshare;
		Button btnhelp;
		Button btnfeedback;
		
		/**
		 * These fields are static, so their values outlive any instance of this activity and are
		 * visible to other classes. This file never reads them.
		 */
		public static  String timerange = "";
		public static String pickdate = "";
		public static String location = "";
		public static String meters = "";
		
		Button btnDelete,btnCancel;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_reminder);
			
			lv = (ListView) findViewById(R.id.listview_reminder);
			
			// The NoReminder view shows in place of the list whenever the adapter has no rows.
			lv.setEmptyView(findViewById(R.id.NoReminder));

			tvtitle = (TextView) findViewById(R.id.textView_topbar_title);
			btnhelp = (Button) findViewById(R.id.imageButton_topbar_help);
			btnfeedback = (Button) findViewById(R.id.button_Feedback);
			ibshare = (ImageButton) findViewById(R.id.imageButton_topbar_share);
			ibinfo = (ImageButton) findViewById(R.id.imageButton_topbar_info);
			ibadd = (ImageButton) findViewById(R.id.imageButton_topbar_add_reminder);
			
			dbh = new DatabaseHelper(this);
			
			tvtitle.setText("My Reminders");
			
			// RetriveAll is used only as a null check. The rows themselves come from the
			// getAllRows cursor in populateListview.
			ArrayList<StoreReminder> arrlist = dbh.RetriveAll();
			if(arrlist != null){
				populateListview();
			}
			
			btnhelp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      Intent intent = new Intent();
				      intent.setClass(Reminder.this.getParent(), Help.class);
				      ((ActivityStack) Reminder.this.getParent()).push("First", intent);
				}
			});
		
			ibshare.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {

	                Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=com.telbetec.dubaimetro"); 
	                Intent shareIntent = new Intent(Intent.ACTION_SEND);
	                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out Dubai Metro Ride & Remind Application on Play Store: \n" + myUri );
	                shareIntent.setType("text/plain");
	                startActivity(shareIntent);
	            }
	         });
			
			ibinfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      Intent intent = new Intent();
				      intent.setClass(Reminder.this.getParent(), Info.class);
				      intent.putExtra("fromIntent", "yes");
				      ((ActivityStack) Reminder.this.getParent()).push("First", intent);
				}
			});
			
			btnfeedback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      Intent intent = new Intent();
				      intent.setClass(Reminder.this.getParent(), Feedback.class);
				      ((ActivityStack) Reminder.this.getParent()).push("First", intent);
				      
				}
			});
			
			ibadd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      Intent intent = new Intent();
				      intent.setClass(Reminder.this.getParent(), AddReminder.class);
				      ((ActivityStack) Reminder.this.getParent()).push("First", intent);
				      
				}
			});
			
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// The id is read back from the row view, which the adapter fills from the _id
					// column. For example, a row showing 7 looks up reminder 7.
					TextView tvid = (TextView) view.findViewById(R.id.textView_ID_Reminder);
					int reminderId = Integer.parseInt(tvid.getText().toString());
				    
					// Dialogs use the parent activity as their context, since this activity's
					// navigation goes through the parent ActivityStack.
					final Dialog dialog = new Dialog(Reminder.this.getParent());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
				    dialog.setContentView(R.layout.reminder_details_dialog);
				    dialog.setTitle(null);
				    
				    retitle = (TextView)dialog.findViewById(R.id.Textview_Reminder_Set_Title);
					retime = (TextView)dialog.findViewById(R.id.textView_set_timerange);
					redate = (TextView)dialog.findViewById(R.id.textView_set_date);
					reloca = (TextView)dialog.findViewById(R.id.textView_set_location);
					recurre = (TextView)dialog.findViewById(R.id.textView_set_recurrence);
					
					
					StoreReminder sd = dbh.getReminder(reminderId);
	                
					retitle.setText(sd.get_title());
	                retime.setText(sd.get_time());
	                redate.setText(sd.get_date());
	                reloca.setText(sd.get_location());
	                recurre.setText(sd.get_reccur());
					
					  dialog.show();
				    
				    
				}
			});
			
			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1,int arg2, final long id) {
					
					final Dialog dialog = new Dialog(Reminder.this.getParent());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		            dialog.setContentView(R.layout.delete_dialog_layout);
		            dialog.setTitle(null);
		            
		            // The alarm id comes from the row's textView_ID_Alarm, which is filled from
		            // the aid column.
		            TextView tvAlarmId = (TextView)arg1.findViewById(R.id.textView_ID_Alarm);
		            final int alarmId = Integer.parseInt(tvAlarmId.getText().toString());
		            
		            btnDelete = (Button)dialog.findViewById(R.id.Delete_Button);
		            btnCancel = (Button)dialog.findViewById(R.id.Cancel_Button);
		            
		            btnDelete.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// The database row is deleted first, then its alarm is cancelled. The
							// list is reloaded so the removed row disappears before the dialog
							// closes.
							dbh.deleteReminder(id);
							deleteAlarm(alarmId);
							populateListview();
							dialog.dismiss();
						}
					});
		            
		            btnCancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
		            
		            dialog.show();
					// Returning true consumes the long press, so the item click listener does not
					// also fire.
					return true;
				}
			});
		}

		/**
		 * Each call queries a new cursor and replaces the adapter, closing the cursor of the one it
		 * replaces.
		 */
		private void populateListview(){
			
			// Closes the previous adapter's cursor before replacing it, so repeated reloads do not
			// leave cursors open. On the first call there is no adapter yet.
			if (lv.getAdapter() != null) {
				((SimpleCursorAdapter) lv.getAdapter()).getCursor().close();
			}
			final Cursor cursor = dbh.getAllRows();
			 
	        // Columns map to views by position: _id to the reminder id view, title to the title
	        // view, and aid to the alarm id view. SimpleCursorAdapter also needs the cursor to
	        // have an _id column.
	        String[] fromFieldNames = new String[] {"_id", "title", "aid"};
	        SimpleCursorAdapter myAdapter = new SimpleCursorAdapter(getBaseContext(),
	                R.layout.reminder_list_layout,
	                cursor,
	                fromFieldNames,  new int[] {R.id.textView_ID_Reminder,R.id.TextView_Title_Reminder,R.id.textView_ID_Alarm},
	                0
	        );
	        
	        lv.setAdapter(myAdapter);
		}
		
		/**
		 * cancel only removes an alarm whose PendingIntent matches this one: an equal intent to
		 * MyReceiver with the same request code, AlarmID. Any exception is printed and swallowed,
		 * so a failure still lets the delete handler reload the list.
		 */
		public void deleteAlarm(int AlarmID) {
			try {
				alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
				Intent myIntent = new Intent(Reminder.this, MyReceiver.class);
				// With flags 0, getBroadcast returns a matching existing PendingIntent or creates
				// one.
				pendingIntent = PendingIntent.getBroadcast(Reminder.this, AlarmID, myIntent, 0);
				alarmManager.cancel(pendingIntent);
				pendingIntent.cancel();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
