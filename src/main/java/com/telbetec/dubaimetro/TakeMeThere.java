/*
 * Screen inside a tab's ActivityStack that shows transit directions to a place. It takes the name
 * from the intent, shows it as the title and loads directions to that place in a WebView with
 * JavaScript and geolocation on. Back pops the stack, and info pushes Info under the id "third".
 * The chrome client answers the page's location requests by comparing the requesting origin with
 * the loaded url, which is why url is kept in a field.
 */
package com.telbetec.dubaimetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

/**
 * Directions from the current location to the place named by the "name" extra, in a web map.
 */
public class TakeMeThere extends Activity {

	WebView webvie;
	TextView tvTitle;
	Button btnInfo,btnBack;
	/**
	 * Set in onCreate before the page loads, and read by GeoWebChromeClient on every location
	 * request.
	 */
	String url;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_me_there);
		webvie=(WebView)findViewById(R.id.WebView_Take_Me_There);
		tvTitle=(TextView)findViewById(R.id.Textview_Title);
		btnBack=(Button)findViewById(R.id.Button_Back_Actionbar1);
		btnInfo=(Button)findViewById(R.id.Button_Info_Actionbar);

		String name = getIntent().getStringExtra("name");
		tvTitle.setText(name);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityStack pParent=(ActivityStack) getParent();
				pParent.pop();
			}
		});

		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent();
				i.setClass(getParent(), Info.class);
				i.putExtra("fromIntent", "yes");
				((ActivityStack) getParent()).push("third", i);
			}
		});

		webvie.getSettings().setJavaScriptEnabled(true);
		webvie.getSettings().setGeolocationEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webvie.setWebViewClient(new WebViewClient());
		webvie.setWebChromeClient(new GeoWebChromeClient());
		// With no origin the map starts from the device's current location.
		url = "https://www.google.com/maps/dir/?api=1&travelmode=transit&destination="
				+ Uri.encode(name + ", Dubai");
		// The destination is the name plus ", Dubai", percent-encoded, so "Dubai Mall" is sent as
		// "Dubai%20Mall%2C%20Dubai".
		webvie.loadUrl(url);
	}

	public class GeoWebChromeClient extends WebChromeClient {
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Grants geolocation to the directions page's origin (scheme and host) without prompting
			Uri requested = Uri.parse(origin == null ? "" : origin);
			Uri page = Uri.parse(url);
			// Allowed only when both scheme and host match, ignoring case: an https origin on the
			// page's host is granted, while the same host over http is refused. A null origin
			// parses without a scheme and is refused. The final false means the answer is not
			// remembered.
			callback.invoke(origin, page.getScheme().equalsIgnoreCase(requested.getScheme())
					&& page.getHost().equalsIgnoreCase(requested.getHost()), false);
		}
	}
}
