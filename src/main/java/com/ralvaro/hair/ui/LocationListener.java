package com.ralvaro.hair.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps StylistListActivity's coordinates up to date. When the nearby list was asked for before a
 * position was known, the first position ends the wait and loads it.
 */
class LocationListener implements BDLocationListener {
	final StylistListActivity activity;

	LocationListener(StylistListActivity activity) {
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
			activity.loadNearbyStylists();
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
