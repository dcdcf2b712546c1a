/*
 * Shows fixed help text for the reminder feature and returns to the previous screen through the
 * hosting ActivityStack. The text is built from three paragraphs and handed to the TextViewEx with
 * a second argument of true.
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Help extends Activity {

	TextViewEx tvhelp;
	TextView tvtitle;
	Button btndone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		tvhelp=(TextViewEx)findViewById(R.id.textview_help);
		tvtitle=(TextView)findViewById(R.id.Textview_Title);
		btndone=(Button)findViewById(R.id.Button_Info_Actionbar);
		tvtitle.setText("Help");
		// The text grows by plain concatenation. Each later paragraph opens with two newlines, so
		// a blank line separates the paragraphs.
		String br=new String();
		
		br = br + ("My Reminder is a smart, geo-location enabled reminder system."+
				 " So you can set a reminder to trigger at a specific location within a specific time range." );
		br = br + ("\n\nEg. you could set a reminder for 7 pm every thursday &"+
                       " choose the location of your grocery or favourite take-out on your way home from work."+
                       " Once you are near that location, you are reminded to do the task."+           
                       " Set a range so you get a reminder few hundred meters or a few kilometers, allowing you to take an exit or prepare to hop off metro.");
	   br = br + ("\n\nEndless possibilities of using smart geo-enabled reminder system. " +
               		"Once the reminder is set, it will trigger if you are within the radius of the specified location and the time range mentioned in the reminder."+
               		" Eg. If you wish to get a reminder for paying your monthly bills, you can set the reminder specifying the time" +
               		" - range and location.");
	   tvhelp.setText(br, true); 
		
		btndone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done pops this screen from the parent ActivityStack, so Help must be hosted
				// inside one.
				ActivityStack pParent=(ActivityStack) getParent();
    			pParent.pop();    				
			}
		});
	}
}
