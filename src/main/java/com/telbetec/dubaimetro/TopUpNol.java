/*
 * Shows a screen titled from the "title" extra inside the parent ActivityStack. The back button
 * pops this activity, and the info button pushes Info under the id "third".
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class TopUpNol extends Activity {

	Button imgbtnBack,btnInfo;
	TextView tvTitle;
	Intent in;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_up_nol);
		
		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		imgbtnBack = (Button) findViewById(R.id.Button_Back_Actionbar1);
		btnInfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		
		in = getIntent();
		// If the extra is absent, the title is null, and setText then leaves the title view empty.
		String title = in.getStringExtra("title");
		
		tvTitle.setText(title);
		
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
				((ActivityStack)getParent()).push("third", intent);
			}
		});
	}

	

}
