/*
 * Callback interface with one method that receives a Location update.
 */
package com.telbetec.dubaimetro;

import android.location.Location;

public interface GPSCallback 
{
	void onGPSUpdate(Location location);
}
