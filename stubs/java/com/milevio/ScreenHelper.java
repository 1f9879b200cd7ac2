package com.milevio;

import android.content.Context;
import android.util.DisplayMetrics;

/* Stand-in for the analytics SDK's ScreenHelper, as AppConfig calls it: the display size in
 * pixels. */
public class ScreenHelper {
	private final Context context;

	private ScreenHelper(Context context) {
		this.context = context;
	}

	public static ScreenHelper getInstance(Context context) {
		return new ScreenHelper(context);
	}

	public int[] getScreenSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
