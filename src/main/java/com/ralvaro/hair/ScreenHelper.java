package com.ralvaro.hair;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The display metrics of the screen, read once from the application's resources.
 */
public class ScreenHelper {

	private static ScreenHelper instance = null;

	private final DisplayMetrics displayMetrics;

	private ScreenHelper(Context context) {
		displayMetrics = context.getApplicationContext().getResources()
				.getDisplayMetrics();
	}

	public static synchronized ScreenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenHelper(context);
		}
		return instance;
	}

	/**
	 * Pixels per dp.
	 */
	public float getDensity() {
		return displayMetrics.density;
	}
}
