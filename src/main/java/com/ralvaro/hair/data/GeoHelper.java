package com.ralvaro.hair.data;

import android.content.Context;

import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.common.RegionManager;

/**
 * Places for the screens that show where a stylist or salon is: the region of a region id, and the
 * distance between two points.
 */
public class GeoHelper {

	private static final double EARTH_RADIUS = 6378137.0;

	private static GeoHelper instance = null;

	private final RegionManager regionManager;

	private GeoHelper(Context context) {
		regionManager = RegionManager.getInstance(context);
	}

	public static synchronized GeoHelper getInstance(Context context) {
		if (instance == null) {
			instance = new GeoHelper(context.getApplicationContext());
		}
		return instance;
	}

	public Region getRegion(long regionId) {
		return regionManager.getRegion(regionId);
	}

	/**
	 * The great-circle distance in whole metres between two points given in degrees.
	 */
	public static long distance(double latitude1, double longitude1, double latitude2, double longitude2) {
		double lat1 = Math.toRadians(latitude1);
		double lat2 = Math.toRadians(latitude2);
		double a = Math.sin((lat2 - lat1) / 2);
		double b = Math.sin(Math.toRadians(longitude2 - longitude1) / 2);
		double h = a * a + Math.cos(lat1) * Math.cos(lat2) * b * b;
		return Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
	}
}
