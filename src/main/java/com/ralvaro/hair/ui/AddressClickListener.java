/*
 * Passes a place fixed at construction to MapActivity.start on each click.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.view.View;

/**
 * Shows an address on the map.
 */
class AddressClickListener implements View.OnClickListener {
	final Activity activity;
	final double longitude;
	final double latitude;
	final String address;

	/**
	 * Longitude comes before latitude, in the same order MapActivity.start takes them; swapping
	 * the two arguments would still compile.
	 */
	AddressClickListener(Activity activity, double longitude, double latitude, String address) {
		this.activity = activity;
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
	}

	@Override
	public void onClick(View view) {
		MapActivity.start(activity, longitude, latitude, address);
	}
}
