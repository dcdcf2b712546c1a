/*
 * Shows one zoomable fare picture chosen by the num extra, under the title given by the title
 * extra. onCreate sets the drawable first and only then calls usingSimpleImage, which wraps the
 * ImageView in an ImageAttacher and registers the tap and matrix listeners. Back pops the screen
 * from the parent ActivityStack, and info pushes Info under "forth".
 */
package com.telbetec.dubaimetro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.imagezoom.ImageAttacher;

public class NolImages extends Activity{
	ImageView view;
	TextView tvTitle;
	Button imgbtnBack,btnInfo;
	Intent in;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nol_images);
		
		//image view
		view=(ImageView)findViewById(R.id.imageView_Fares);
		
		//text view
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		
		//button action bar
		imgbtnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);
		
		//intent
		in=getIntent();
				
			String title = in.getStringExtra("title");
			// num must be set because equals is called on it. "1" shows the zone map and "2" shows
			// the charges image. Any other value leaves the image as the layout sets it and
			// attaches no zoom.
			String no = in.getStringExtra("num");
			tvTitle.setText(title);
			if(no.equals("1")){
				view.setImageDrawable(getResources().getDrawable(R.drawable.map));				
				
				// Zoom is attached only inside a matched branch, after the chosen drawable is in
				// place.
				usingSimpleImage(view);

				
			}
			
			if(no.equals("2")){
				view.setImageDrawable(getResources().getDrawable(R.drawable.fares1));
				
				usingSimpleImage(view);

				
			}
		
		
		imgbtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
				((ActivityStack)getParent()).push("forth", intent);
				
			}
		});
		
		
	}
	
	public void usingSimpleImage(ImageView imageView) {
		ImageAttacher mAttacher;
        // Set the Zoomable ImageView
        mAttacher = new ImageAttacher(imageView);
 
        // MAX_ZOOM and MIN_ZOOM are assigned through the class name, so they are static. The 2x
        // and 0.5x limits therefore apply to every ImageAttacher, and they are set here after this
        // one is created.
        ImageAttacher.MAX_ZOOM = 2.0f; // Double the current Size
        ImageAttacher.MIN_ZOOM = 0.5f; // Half the current Size
 
        MatrixChangeListener mMaListener = new MatrixChangeListener();
        mAttacher.setOnMatrixChangeListener(mMaListener);
 
        PhotoTapListener mPhotoTap = new PhotoTapListener();
        mAttacher.setOnPhotoTapListener(mPhotoTap);
 
 
    }
 
    private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {
 
        @Override
        public void onPhotoTap(View view, float x, float y) {
  
        }
    }
 
    private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {
 
        @Override
        public void onMatrixChanged(RectF rect) {
               
        }
    }

}
