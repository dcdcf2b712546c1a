package com.telbetec.dubaimetro;

import android.location.Location;

/**
 * Receives location fixes from whatever GPS source it is registered with.
 */
public interface GPSCallback 
{
	public abstract void onGPSUpdate(Location location);
}
