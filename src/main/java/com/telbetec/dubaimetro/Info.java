/*
 * Shows the app's info screen with a website link, a feedback button that opens an email draft,
 * and a back button that pops the hosting ActivityStack. The back button is made visible only when
 * the screen is started with a "fromIntent" extra equal to "yes", in any case.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Info extends Activity {
	
	TextView tvTitle, tvVisit;
	Button imgbtnBack, btnFeedBack;
	SharedPreferences sharedPreference;
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		tvVisit=(TextView)findViewById(R.id.tvVisit);
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar);
		btnFeedBack=(Button)findViewById(R.id.Button_Info_Actionbar);
		tvTitle.setText("Info");
		
		// Without the extra, the back button keeps the visibility set in the layout. With any
		// other value it is made invisible but still takes up its space.
		if(getIntent().hasExtra("fromIntent"))
		{
			String fromClass=getIntent().getExtras().get("fromIntent").toString();
			
			if(fromClass.length()>0 && fromClass.equalsIgnoreCase("yes"))
			{
				imgbtnBack.setVisibility(Button.VISIBLE);
			}
			else
			{
				imgbtnBack.setVisibility(Button.INVISIBLE);
			}
		}
		
		tvVisit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://www.appmaker.example/";
				// ACTION_VIEW hands the link to whatever app handles web URLs, so the page opens
				// outside this screen.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityStack pParent=(ActivityStack) getParent();
				pParent.pop();	
			}
		});
		
		btnFeedBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI targets email apps only, with the subject filled
				// in by the extra below.
				Uri uri = Uri.parse("mailto:contact@appmaker.example");
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dubai Metro Ride & Remind");
				startActivity(it);
			}
		});
	}
}
