package com.sina.weibo.sdk.utils;

import android.content.Context;

/* Stand-in for the Weibo SDK's WebViewUtils: syncs no cookies. */
public class WebViewUtils {
	public static void syncCookies(Context context, String url) {
	}
}
