package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/* Stand-in for the Weibo SDK's ResourceUtils: empty text and blank drawables. */
public class ResourceUtils {
	public static String getString(Context context, int id) {
		return "";
	}

	public static Drawable getBackgroundDrawable(Context context, int id) {
		return new ColorDrawable();
	}

	public static Drawable getCloseIcon(Context context, int id) {
		return new ColorDrawable();
	}
}
