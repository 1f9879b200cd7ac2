package com.baidu.location;

import android.content.Context;

/* Stand-in for the Baidu location SDK's LocationClient: lets the app's calls run; locates nothing,
 * knows no location and calls no listener. */
public class LocationClient {
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
	}

	public BDLocation getLastKnownLocation() {
		return null;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}
}
