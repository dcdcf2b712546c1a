/*
 * Shows a layout whose single text view is set to a fixed test message, with no other behavior.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RecurrancesDialog extends Activity {

	TextView tv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recurrances_dialog);
		
		tv = (TextView) findViewById(R.id.textView1);
		tv.setText("Dialog Test");
	}

}
