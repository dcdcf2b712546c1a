/*
 * Shows a screen whose heading comes from the launching intent's "title" extra, hosted inside an
 * ActivityStack parent activity. The back button pops this screen off that parent's stack, and the
 * info button pushes the Info screen onto the same stack.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AboutNol extends Activity {

	TextView tvTitle; 
	Button imgbtnBack,btnInfo;
	
	Intent in;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_nol);
		
		tvTitle = (TextView)findViewById(R.id.Textview_Title);
		imgbtnBack = (Button)findViewById(R.id.Button_Back_Actionbar1);
		
		btnInfo = (Button)findViewById(R.id.Button_Info_Actionbar);
		
		in = getIntent();
		String title = in.getStringExtra("title");
		
		tvTitle.setText(title);	
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The cast only works while this activity runs embedded in an ActivityStack,
				// because getParent() returns the hosting activity.
				ActivityStack parentactivity = (ActivityStack)AboutNol.this.getParent();
		    	parentactivity.pop();
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AboutNol.this.getParent(), Info.class);
				// "fromIntent" set to "yes" tells Info how it was opened; the "third" key names
				// the stack entry being pushed.
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)AboutNol.this.getParent()).push("third", intent);

			}
		});
	
	}

	
}
