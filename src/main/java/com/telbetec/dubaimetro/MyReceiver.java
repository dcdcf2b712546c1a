package com.telbetec.dubaimetro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// startService returns at once, so the lock is released by the service once it has posted
		// the notification.
		WakeLocker.acquire(context);
		String title = intent.getStringExtra( "title" );
		int alarmID = intent.getIntExtra( "alarmID", 0 );
		Intent serviceIntent = new Intent(context, MyAlarmService.class);
		serviceIntent.putExtra("title", title);
		serviceIntent.putExtra("alarmID", alarmID);
		context.startService(serviceIntent); 
	}
}
