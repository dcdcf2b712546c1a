/*
 * Shows the service hours and train frequencies for one metro direction, chosen by the "num"
 * extra, and labels the screen with the "title" extra. Each of the four day tabs highlights itself
 * through setBackgroundOfBtn and then overwrites the four text fields with hard-coded strings for
 * that day and direction. The screen runs inside an ActivityStack parent. The back key and the
 * back button pop it off that stack, and the info button pushes Info onto it.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class TimingList extends Activity {

	Button imgbtnBack;
	/**
	 * These are bound in onCreate to the title, service-hours, morning-peak, evening-peak and
	 * off-peak text views of the layout, and the day listeners rewrite them.
	 */
	TextView tvTitle,tvTime,tvMorPe,tvEvePe,tvOffPe;
	Intent intent;
	Button btnSunWed,btnThu,btnFri,btnSat,btnInfo;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Every key returns false, back included, so no key is reported as consumed even after the
	    // stack has been popped.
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
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.activity_timing_list);
		
		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		tvTime = (TextView) findViewById(R.id.textView_Timing_Time);
		tvMorPe = (TextView) findViewById(R.id.textView_Morning_Peak);
		tvEvePe = (TextView) findViewById(R.id.textView_Evening_Peak);
		tvOffPe = (TextView) findViewById(R.id.textView_Off_Peak);
		btnSunWed = (Button) findViewById(R.id.button_Sun_Wed);
		btnThu = (Button) findViewById(R.id.button_Thu);
		btnFri = (Button) findViewById(R.id.button_Fri);
		btnSat = (Button) findViewById(R.id.button_Sat);
		imgbtnBack = (Button) findViewById(R.id.Button_Back_Actionbar1);
		btnInfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		
		intent = getIntent();
		String titles = intent.getStringExtra("title");
		// Must be "1" to "4" as sent by Timings; any other value matches no branch, so a tapped
		// day only changes the tab highlight. A missing extra makes equals() throw as the screen
		// opens, when Sun–Wed is filled in.
		final String number = intent.getStringExtra("num");
		
		tvTitle.setText(titles);
		// This marks Sun–Wed as selected. The performClick further down repeats the highlight and
		// also fills the fields.
		setBackgroundOfBtn(0);
				
		imgbtnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((ActivityStack)getParent()).pop();
			}
		});
		
		btnInfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getParent() supplies the context because this activity lives inside the
				// ActivityStack. The Info screen is pushed under the id "third".
				Intent intent = new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("third", intent);
			}
		});
		
		btnSunWed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Directions "1" and "2" get the same values, and so do "3" and "4". For example,
				// "3" on Sun–Wed shows "05:50H to 00:00H", both peaks every 6 minutes and off-peak
				// every 8 minutes.
				setBackgroundOfBtn(0);
				if(number.equals("1")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 5 minutes");
					tvEvePe.setText("Every 4 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("2")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 5 minutes");
					tvEvePe.setText("Every 4 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("3")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 6 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("4")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 6 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
			}
		});
		// Sun–Wed is the day shown first, so its timings fill the fields on opening.
		btnSunWed.performClick();
		
		btnThu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Thursday differs from Sun–Wed only in the closing time of 01:00H. For example,
				// "1" shows 05:50H to 01:00H, with peaks every 5 and 4 minutes and off-peak every
				// 8 minutes.
				setBackgroundOfBtn(1);
				if(number.equals("1")){
					tvTime.setText("05:50H to 01:00H");
					tvMorPe.setText("Every 5 minutes");
					tvEvePe.setText("Every 4 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("2")){
					tvTime.setText("05:50H to 01:00H");
					tvMorPe.setText("Every 5 minutes");
					tvEvePe.setText("Every 4 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("3")){
					tvTime.setText("05:50H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 6 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
				if(number.equals("4")){
					tvTime.setText("05:50H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 6 minutes");
					tvOffPe.setText("Every 8 minutes");
				}
			}
		});
		
		btnFri.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Friday is the same for all four directions: service from 13:00H to 01:00H, and
				// "-" in the off-peak field.
				setBackgroundOfBtn(2);
				if(number.equals("1")){
					tvTime.setText("13:00H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("2")){
					tvTime.setText("13:00H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("3")){
					tvTime.setText("13:00H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("4")){
					tvTime.setText("13:00H to 01:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
			}
		});
		
		btnSat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Saturday keeps the 05:50H to 00:00H hours for every direction, with peaks every
				// 6 and 8 minutes and "-" for off-peak.
				setBackgroundOfBtn(3);
				if(number.equals("1")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("2")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("3")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
				if(number.equals("4")){
					tvTime.setText("05:50H to 00:00H");
					tvMorPe.setText("Every 6 minutes");
					tvEvePe.setText("Every 8 minutes");
					tvOffPe.setText("-");
				}
			}
		});
	}
	
	/**
	 * Every tab is first reset to its unselected drawable and black text, so exactly one tab stays
	 * highlighted. An index outside 0–3 leaves all four unselected.
	 */
	public void setBackgroundOfBtn(int button){
		btnSunWed.setBackgroundResource(R.drawable.sun_wed_button);
		btnThu.setBackgroundResource(R.drawable.thu_button);
		// Friday uses the Thursday drawables in both the normal and the selected state.
		btnFri.setBackgroundResource(R.drawable.thu_button);
		btnSat.setBackgroundResource(R.drawable.sat_button);
		
		btnSunWed.setTextColor(Color.BLACK);
		btnThu.setTextColor(Color.BLACK);
		btnFri.setTextColor(Color.BLACK);
		btnSat.setTextColor(Color.BLACK);
		
		switch(button){
		case 0: btnSunWed.setBackgroundResource(R.drawable.sun_wed_btn_selected); 
				btnSunWed.setTextColor(Color.WHITE);
				break;
		case 1: btnThu.setBackgroundResource(R.drawable.thu_btn_selected);
				btnThu.setTextColor(Color.WHITE);
				break;
		case 2: btnFri.setBackgroundResource(R.drawable.thu_btn_selected);
				btnFri.setTextColor(Color.WHITE);
				break;
		case 3: btnSat.setBackgroundResource(R.drawable.sat_btn_selected);
				btnSat.setTextColor(Color.WHITE);
				break;
		}
	}

	
}
