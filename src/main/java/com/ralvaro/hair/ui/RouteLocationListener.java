package com.ralvaro.hair.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The first location that comes while the route screen is in front shows the route from there.
 */
class RouteLocationListener implements BDLocationListener {
	final SearchRouteActivity activity;

	boolean routeShown = false;

	RouteLocationListener(SearchRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null && !activity.paused && !routeShown) {
			routeShown = true;
			activity.showRoute();
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
