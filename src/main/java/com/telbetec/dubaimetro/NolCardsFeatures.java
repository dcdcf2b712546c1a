/*
 * Detail screen for one Nol card that reads the title and num extras from its launching intent. It
 * fills in the picture, three feature lines and the price text for that card. The num values "1"
 * to "4" choose Silver, Gold, Blue and Red, matching the positions sent by the card list screen.
 * The branches are separate checks and at most one matches. Back pops the screen from the hosting
 * ActivityStack, and info pushes the Info screen under "forth".
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class NolCardsFeatures extends Activity{
	TextView fe1,fe2,fe3,price,tvTitle;
	Button imgbtnBack,btnInfo;
	Intent in;
	ImageView nolCard;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_cards_features);
		
		//Text view
		
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		fe1=(TextView)findViewById(R.id.TextView_Feature_One);
		fe2=(TextView)findViewById(R.id.TextView_Feature_Two);
		fe3=(TextView)findViewById(R.id.TextView_Feature_Three);
		price=(TextView)findViewById(R.id.TextView_Card_Price);
		
		//Button action bar
		
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		//Image View
		nolCard=(ImageView)findViewById(R.id.imageViewNoICard);
		
		//intent
		in=getIntent();
				
			String title = in.getStringExtra("title");
			// num must be present because equals is called on it. Any value outside "1" to "4"
			// leaves the image and the texts as the layout defines them.
			String no = in.getStringExtra("num");
			tvTitle.setText(title);
			
			if(no.equals("1")){
				
				nolCard.setImageDrawable(getResources().getDrawable(R.drawable.silver_card));
				fe1.setText("Automatically calculates the cost of your");
				fe2.setText("Valid on all modes of transport");
				fe3.setText("Valid for 5 years");
				price.setText("AED 20(includes AED 14 e-purse value) and it can be topped up to AED 500");
			}
			
			if(no.equals("2")){
				
				nolCard.setImageDrawable(getResources().getDrawable(R.drawable.gold_card));
				fe1.setText("Automatically calculates the cost of your");
				fe2.setText("Valid for 5 years");
				fe3.setText("Access to Gold Cash Metro Cabin");
				price.setText("AED 20(includes AED 14 e-purse value) and it can be topped up to AED 500");
			}
			
			if(no.equals("3")){
				
				nolCard.setImageDrawable(getResources().getDrawable(R.drawable.blue_card));
				fe1.setText("Automatically calculate the cost of your trip and deduct it from your e-purse.");
				fe2.setText("Valid on all modes of transport");
				fe3.setText("Valid for 5 years");
				price.setText("AED 70(includes AED 20 e-purse value) and it can be topped up to AED 500");
			}
			
			// The Red card is the only one whose price is given in trips rather than as an e-purse
			// top-up limit.
			if(no.equals("4")){
				
				nolCard.setImageDrawable(getResources().getDrawable(R.drawable.red_card));
				fe1.setText("Can be bought from any ticket vending");
				fe2.setText("Allow you to pay for the exact trip only.");
				fe3.setText("Valid till 90 days");
				price.setText("AED 2 and a minimum of 1 trip (prices of trip vary depending on the zones) and it can be topped up to 10 trips");
			}						
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityStack activity = (ActivityStack)getParent();
				// The cast assumes this screen runs inside an ActivityStack parent.
				activity.pop();
				
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(getParent(), Info.class);
				intent.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("forth", intent);
				
			}
		});
	}

}
