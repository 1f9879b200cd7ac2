package com.baidu.location;

/* Stand-in for the Baidu location SDK's BDLocation: a location fix. */
public class BDLocation {
	public double getLatitude() {
		return 0;
	}

	public double getLongitude() {
		return 0;
	}
}
