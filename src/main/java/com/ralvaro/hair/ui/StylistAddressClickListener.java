/*
 * Parses the stylist's longitude and latitude strings and opens MapActivity there with the
 * activity's address; a null or non-numeric value makes Double.parseDouble throw.
 */
package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Shows the salon of StylistBasicInfoActivity's stylist on the map.
 */
class StylistAddressClickListener implements View.OnClickListener {
	final StylistBasicInfoActivity activity;

	StylistAddressClickListener(StylistBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MapActivity.start(activity, Double.parseDouble(activity.stylistInfo.getLongitude()),
				Double.parseDouble(activity.stylistInfo.getLatitude()), activity.address);
	}
}
