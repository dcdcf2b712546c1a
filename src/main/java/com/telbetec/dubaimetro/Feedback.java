/*
 * Feedback screen that runs as a child of a tab's ActivityStack. Back pops it off the stack, and
 * the info button pushes Info with a fromIntent extra. Send hands the typed message to a mail app
 * as a SENDTO intent with a fixed subject.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Lets the user write feedback and send it as a mail, the way Info's feedback button does.
 */
public class Feedback extends Activity {

	TextView tvTitle;
	EditText etMessage;
	Button btnBack, btnInfo, btnSend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		tvTitle = (TextView) findViewById(R.id.Textview_Title);
		btnBack = (Button) findViewById(R.id.Button_Back_Actionbar1);
		btnInfo = (Button) findViewById(R.id.Button_Info_Actionbar);
		etMessage = (EditText) findViewById(R.id.EditText_Feedback);
		btnSend = (Button) findViewById(R.id.Button_Send);
		tvTitle.setText("Feedback");

		// The screen must be hosted by an ActivityStack, whose pop closes this screen and starts
		// the one below again.
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ActivityStack) getParent()).pop();
			}
		});

		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The class is resolved against the parent group, and "second" is the id Info runs
				// under in the stack's LocalActivityManager.
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack) getParent()).push("second", intent);
			}
		});

		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("mailto:contact@appmaker.example");
				// SENDTO with a mailto URI offers only mail apps; the subject and the typed
				// message go in as extras.
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dubai Metro Ride & Remind");
				it.putExtra(Intent.EXTRA_TEXT, etMessage.getText().toString());
				startActivity(it);
			}
		});
	}
}
