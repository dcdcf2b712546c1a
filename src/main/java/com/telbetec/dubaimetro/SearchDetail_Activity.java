/*
 * Shows the detail page for one area, chosen by the "name" extra. The name's position in
 * localData.localAreaName becomes an index. That index picks the description, the image file and
 * the favourites row. The image downloads in the background through SetImage, with a progress bar
 * shown until it finishes. The like button keeps the database row, the icon, isLiked and the "fav"
 * flag in the "added" preferences in step. Navigation hands intents to the parent, which is cast
 * to ActivityStack, so this screen expects to run inside it.
 */
package com.telbetec.dubaimetro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class SearchDetail_Activity extends AppCompatActivity {
	TextView tvAreaDesc;
	ImageView imageArea;
	ImageButton imgbtnFav,imgbtnTakeMeThere;
	Button imgbtnBack,btnInfo;
	DatabaseHandler dbh;
	TextView tvTitle;
	String name,url;
	int index;
	SetImage setimage ;
	ImageLoader imageLoader;
	ProgressBar pb;
	
	/**
	 * Mirrors whether a favourites row exists for index; set in onCreate and onResume, and flipped
	 * by the like button.
	 */
	boolean isLiked=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searcharea);
		imgbtnBack = (Button)findViewById(R.id.Button_Back_Actionbar);
		imageArea = (ImageView)findViewById(R.id.imageViewArea);
		tvAreaDesc = (TextView)findViewById(R.id.textViewAreaDesc);
		imgbtnFav = (ImageButton)findViewById(R.id.imageButtonLike);
		imgbtnTakeMeThere = (ImageButton) findViewById(R.id.imageButtonTakeMeThere);
		btnInfo = (Button)findViewById(R.id.Button_Info_Actionbar);
		tvTitle = (TextView)findViewById(R.id.Textview_Title);
		pb = (ProgressBar)findViewById(R.id.progressBar_Image_Load);
		
		Intent in = getIntent();
		Bundle params = in.getExtras();
		// The name must equal an entry of localData.localAreaName exactly, since getIndex compares
		// with equals.
		name = params.getString("name");
		
		imgbtnBack.setVisibility(View.VISIBLE);
		
		setimage = new SetImage();
		
		dbh = new DatabaseHandler(SearchDetail_Activity.this);
		tvTitle.setText(name);
		
		// The same position is used in all three localData arrays: image file name, description
		// and, in the like handler, the title.
		index = getIndex(name);
		
		url = "http://www.transitguide.example/dxbimages/"+localData.localImage[index];
		
		
		tvAreaDesc.setVisibility(View.VISIBLE);
		
		imageArea.setScaleType(ImageView.ScaleType.FIT_XY);
		tvAreaDesc.setText(localData.localAreaDesc[index]);
		tvAreaDesc.setVerticalScrollBarEnabled(true);
		
		// url must be assigned before execute, because doInBackground reads the field from the
		// worker thread.
		setimage.execute();
		
		// Favourite rows are keyed by the index as text, e.g. index 7 is checked as "7"; ic_like
		// means stored, ic_like2 means not stored.
		if(dbh.hasRow(String.valueOf(index))){
			isLiked = true;
			imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
			}
		else
			{
			isLiked = false;
			imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like2));
			}
		
		imgbtnTakeMeThere.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // Only API levels above KITKAT open TakeMeThere; older devices get a dialog
				 // instead.
				 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			
					Intent i = new Intent();
					i.setClass(getParent(), TakeMeThere.class);
					i.putExtra("name", name);
					((ActivityStack)getParent()).push("second", i);
				 }
				 else
				 {
					 AlertDialog.Builder alert=new AlertDialog.Builder(getParent());
						
						alert.setMessage("Sorry this feature is not available for your version of android.");
						alert.setCancelable(false);
						
						// The dialog is not cancelable, so this empty-listener button is the only
						// way to close it.
						alert.setNeutralButton("Okay", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							
							}	
						});
						
						alert.show();	
				 }
			}
		});
		
		imgbtnFav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {

					String title = localData.localAreaName[index];
					PlacesData pdata= new PlacesData(index,title);
					// Each tap flips the state, updating the database, icon, isLiked and the
					// preference flag together.
					if (!isLiked)// event was not added to favourites
					{					
						dbh.addFavourite(pdata);
						imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
						isLiked = true;
						Toast.makeText(getApplicationContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();
						SharedPreferences.Editor editor = getSharedPreferences(
								"added", MODE_PRIVATE).edit();
						editor.putBoolean("fav", true);
						editor.commit();
					} 
					else // event was added to favourites
					{
						dbh.deleteFavourite(pdata);
						Toast.makeText(getApplicationContext(), "Deleted from Favourites", Toast.LENGTH_SHORT).show();
						isLiked = false;
						imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like2));

						SharedPreferences.Editor editor = getSharedPreferences("added", MODE_PRIVATE).edit();
						editor.putBoolean("fav", false);
						editor.commit();
					}
					
				
				}
			});


		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Cancelling first means onPostExecute will not run, so the popped screen is not
				// updated.
				setimage.cancel(true);
				((ActivityStack) getParent()).pop();
			}
		});
		
		btnInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(getParent(), Info.class);
				i.putExtra("fromIntent", "yes");
				((ActivityStack)getParent()).push("second", i);
				
			}
		});
		
	}
	
	/**
	 * Linear scan that returns the first position whose name is equal, or -1 when none matches;
	 * e.g. a name stored at position 3 gives 3.
	 */
	public int getIndex(String name)
	{
		int index=-1;
		for(int i=0;i<localData.localAreaName.length;i++)
		{
			if(localData.localAreaName[i].equals(name))
			{index=i;break;
			}
		}
		return index;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(dbh.hasRow(String.valueOf(index))){
			isLiked = true;
			imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
			}
		else
			{
			isLiked = false;
			imgbtnFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_like2));
			}
	}
	
	class SetImage extends AsyncTask<Void, String, Void>
	{
		/**
		 * Written in doInBackground and read in onPostExecute; it stays null when the download or
		 * decoding fails.
		 */
		Bitmap bmp=null; 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				URL imageurl = new URL(url);
				InputStream in = imageurl.openConnection().getInputStream();
				// decodeStream returns null for data it cannot decode, which leaves bmp null too.
				bmp= BitmapFactory.decodeStream(in);
				in.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pb.setVisibility(View.GONE);
			imageArea.setImageBitmap(bmp);
			// A null bitmap clears the image view, and a toast is shown instead.
			if(bmp == null)
			{
				Toast.makeText(getParent(), "Image Not Available!", Toast.LENGTH_LONG).show();
			}
			
		}
		
	}
	
	
}
