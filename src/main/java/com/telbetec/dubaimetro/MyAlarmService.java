/*
 * Posts a reminder notification for an alarm that MyReceiver forwards after acquiring a wake lock.
 * onStart builds the notification from the intent's title and alarmID, then releases WakeLocker
 * and stops itself.
 */
package com.telbetec.dubaimetro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class MyAlarmService extends Service
{
	private NotificationManager mManager;
	SharedPreferences.Editor editor;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		String title = "";
		int alarmID = 0;

		try
		{
			// A null intent throws here and leaves the defaults, an empty title and ID 0, which
			// suppresses the notification.
			title = intent.getStringExtra( "title" );
			alarmID = intent.getIntExtra( "alarmID", 0 );
		}
		catch ( NullPointerException e )
		{
			e.printStackTrace();
		}					    

		super.onStart(intent, startId);
		mManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);				
		Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
		if(alarmID!=0)
		{
			Notification notification = new Notification(R.drawable.app_icon, title, System.currentTimeMillis());
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			notification.defaults = Notification.DEFAULT_ALL;
			// alarmID serves as both request code and notification ID. Each alarm therefore gets
			// its own pending intent, and a repeat of the same ID replaces the earlier
			// notification.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), alarmID,
					myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(getApplicationContext(), "Smart Reminder", title, pendingNotificationIntent);
			mManager.notify(alarmID, notification);
		}
		// The lock is released even when no notification is posted, balancing the acquire in
		// MyReceiver.
		WakeLocker.release();
		// stopSelf(startId) stops the service only if no newer start request has arrived.
		stopSelf(startId);
	}

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
