package com.ralvaro.hair.util;

import android.content.Context;

/**
 * Short toasts through the shared Toast of UiUtil, so a new message replaces the one on screen.
 */
public class ToastUtil {

	public static void show(Context context, int resId) {
		UiUtil.showToast(context, resId);
	}

	public static void show(Context context, String text) {
		UiUtil.showToast(context, text);
	}

	public static void show(Context context, int resId, int duration) {
		UiUtil.showToastWithDuration(context, context.getString(resId), duration);
	}
}
