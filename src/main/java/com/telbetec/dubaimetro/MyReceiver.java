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
		Intent service1 = new Intent(context, MyAlarmService.class);
		service1.putExtra("title", title);
		service1.putExtra("alarmID", alarmID);
		context.startService(service1); 
	}
}
