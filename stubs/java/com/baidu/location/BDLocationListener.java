package com.baidu.location;

/* Stand-in for the Baidu location SDK's BDLocationListener (the app's location listeners
 * implement it). */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
