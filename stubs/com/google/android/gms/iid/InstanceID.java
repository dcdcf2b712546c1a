/*
 * Stand-in for Google's push-token service (a push service, not rebuilt here): one random token per
 * install, kept in the stand-in's own preferences.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {

	private final SharedPreferences store;

	private InstanceID(Context context) {
		store = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context.getApplicationContext());
	}

	/**
	 * Local UUID; real tokens come from Google's servers.
	 */
	public String getToken(String authorizedEntity, String scope) {
		String key = authorizedEntity + "|" + scope;
		String token = store.getString(key, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			store.edit().putString(key, token).commit();
		}
		return token;
	}
}
