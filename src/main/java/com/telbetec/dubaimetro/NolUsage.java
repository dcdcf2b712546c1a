/*
 * Shows the Nol usage screen, whose content comes from its layout. onCreate only sets the action
 * bar title from the title extra and wires the two buttons. Back pops it from the parent
 * ActivityStack, and info pushes Info under "third".
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NolUsage extends Activity {
	
	Button imgbtnBack,btnInfo;
	TextView tvTitle;
	Intent in;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_usage);
		
		//Text view      (Textview_Title)
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		
		//Button (Button_Back_Actionbar1) (Button_Info_Actionbar)
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		//intent
		in=getIntent();
				
			String title = in.getStringExtra("title");
			// NolCards sets this title extra to "Nol Usage" when it opens this screen.
			tvTitle.setText(title);
			
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back assumes this activity is hosted in an ActivityStack, as the cast on
				// getParent requires.
				ActivityStack activity = (ActivityStack)getParent();
				activity.pop();
				
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("third", intent);
				
			}
		});
	}
	

}
