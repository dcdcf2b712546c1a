/*
 * Shows a list of notifications downloaded from a web service, and lets the user leave the screen
 * either through a parent ActivityStack or by finishing on its own. onCreate wires up the views,
 * then checks for a network connection. When connected, it starts FetchData, which parses the
 * remote XML off the UI thread into notiList and then fills the RecyclerView. When offline, it
 * shows a dialog whose only button leaves the screen. The back button, the on-screen back button
 * and the dialog all leave through onBackPressed or through the same has_parent check.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class NotificationsList extends Activity{

	TextView msg,title;
	Button imgbtnBack,btnInfo;
	private List<NotificationPOJO> notiList;
	Context context;
	private static final String urls = "http://www.notices.example/AppsNotification.asmx";
	ProgressDialog pdialog;
	AlertDialog alertDialog;
	private HandleXML parseData;
	private RecyclerView recyclerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_list);
		
		// Dialogs below are built on this context, so when the screen is hosted by a parent
		// activity they are created with the parent rather than with this activity.
		if(Search_Activity.has_parent) {
			context = getParent();
		}
		else{
			context = this;
		}
		
		msg = (TextView) findViewById(R.id.Textview_Msg);
		title = (TextView) findViewById(R.id.Textview_Title);
		imgbtnBack = (Button) findViewById(R.id.Button_Back_Actionbar1);
		btnInfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		// The info button is hidden on this screen, so its click handler below never fires.
		btnInfo.setVisibility(View.GONE);
		
		title.setText("Notifications");
        
		recyclerView = (RecyclerView) findViewById(R.id.recycler_notifications);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		// msg stays hidden until FetchData finishes and finds no notifications.
		msg.setVisibility(View.GONE);
		
		// The fetch starts only with a connected network; otherwise the non-cancelable dialog's
		// single button calls onBackPressed.
		if(isNetworkAvailable()) {
        	
			new FetchData().execute();
        	
        }
		else{
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 
			alertDialogBuilder.setTitle("Network Problem");
		 
			alertDialogBuilder
				.setMessage("No Internet connection is available!")
				.setCancelable(false)
				.setPositiveButton("Cancel",new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog,int id) {
						
						onBackPressed();
						dialog.dismiss();
					}
				  });
		 	
				alertDialog = alertDialogBuilder.create();
				 
				alertDialog.show();
		}
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same two branches as onBackPressed: pop the hosting stack, or reset the static
				// flags and finish.
				if(Search_Activity.has_parent){
					ActivityStack parent = (ActivityStack)getParent();
	    			parent.pop();
				}else{
					// These flags are static, so they outlive this activity and are restored here
					// before it finishes as a standalone screen.
					Search_Activity.has_parent = true;
					Utils.open_notification = false;
					finish();
				}
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			      
				Intent intent = new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack) getParent()).push("second", intent);
			}
		});
		
		
		
	}
	
	/**
	 * Returns false both when there is no active network (a null NetworkInfo) and when one exists
	 * but is not yet connected.
	 */
	private boolean isNetworkAvailable(){
	    ConnectivityManager connectivityManager =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu stays empty.
		return true;
	}
	
	@Override
	public void onBackPressed() {
		
		if(Search_Activity.has_parent){
			ActivityStack parent = (ActivityStack)getParent();
			parent.pop();}
		else{
			Search_Activity.has_parent = true;
			Utils.open_notification = false;
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		
		// The home item finishes directly, skipping the has_parent handling in onBackPressed.
		case android.R.id.home:
			
			finish();
			break;
	
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * onPreExecute shows the progress dialog on the UI thread, doInBackground fills notiList off
	 * it, and onPostExecute dismisses the dialog and shows the result. execute() is called with no
	 * arguments, so arg0 is empty.
	 */
	public class FetchData extends AsyncTask<String, Void, Void> {
	  	 
        @Override
        protected void onPreExecute() {
               super.onPreExecute();
               
               pdialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
   				pdialog.setMessage("Loading...");
   				// No cancel listener is set, so dismissing the dialog with back does not stop the
   				// background task.
   				pdialog.setCancelable(true);
   				pdialog.setCanceledOnTouchOutside(false);
   				pdialog.setIndeterminate(false);
   				pdialog.show();
        }
 
        @Override
        protected Void doInBackground(String... arg0) {
               // Create an instance of XML Parser Class
               
               String finalUrl = urls+"/Get_Notifications";
       		   // parseData and notiList are activity fields: they are written here on the
       		   // background thread and read in onPostExecute on the UI thread.
       		   parseData = new HandleXML(finalUrl);
       		   notiList = parseData.parse();
             
			return null;
        }
 
        @Override
        protected void onPostExecute(Void result) {
               super.onPostExecute(result);
               pdialog.dismiss();
               
               // An empty result hides the list and shows msg. Otherwise the list is shown and a
               // new adapter is set over notiList.
               if(notiList.isEmpty()){
            	   recyclerView.setVisibility(View.GONE);
      		 	   msg.setVisibility(View.VISIBLE);
               }
               else
               {
				   recyclerView.setVisibility(View.VISIBLE);
                   msg.setVisibility(View.GONE);
                   
				   RecyclerAdapters adapter = new RecyclerAdapters(NotificationsList.this, notiList);
					recyclerView.setAdapter(adapter);
               }
        }
      }

}
