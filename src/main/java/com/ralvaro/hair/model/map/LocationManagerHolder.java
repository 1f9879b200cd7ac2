package com.ralvaro.hair.model.map;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;

/**
 * The app-wide location client the list and salon screens share, and the app-wide map manager,
 * made and initialised on first use.
 */
public class LocationManagerHolder {

	private static LocationManagerHolder instance = null;

	private final Context context;

	private final LocationClient locationClient;

	private BMapManager mapManager = null;

	private LocationManagerHolder(Context context) {
		this.context = context;
		locationClient = new LocationClient(context);
	}

	public static synchronized LocationManagerHolder getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerHolder(context.getApplicationContext());
		}
		return instance;
	}

	public LocationClient getLocationClient() {
		return locationClient;
	}

	public synchronized BMapManager getMapManager() {
		if (mapManager == null) {
			mapManager = new BMapManager(context);
			mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		}
		return mapManager;
	}
}
