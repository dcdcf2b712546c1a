/*
 * Stand-in for Google's ad request (an ad service, not rebuilt here): built and handed to AdView.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
