package com.ralvaro.hair.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps SalonListActivity's coordinates; a location that comes while the nearby list waits for
 * one loads it.
 */
class LocationUpdateListener implements BDLocationListener {
	final SalonListActivity activity;

	LocationUpdateListener(SalonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		activity.latitude = String.valueOf(location.getLatitude());
		activity.longitude = String.valueOf(location.getLongitude());
		if (activity.locating) {
			activity.locating = false;
			activity.dismissProgress();
			activity.loadNearbySalons();
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
