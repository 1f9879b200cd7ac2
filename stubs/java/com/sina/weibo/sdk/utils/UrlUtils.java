package com.sina.weibo.sdk.utils;

import android.net.Uri;
import android.os.Bundle;

/* Stand-in for the Weibo SDK's UrlUtils: parseUrl puts a URL's query parameters into a Bundle. */
public class UrlUtils {
	public static Bundle parseUrl(String url) {
		Bundle values = new Bundle();
		Uri uri = Uri.parse(url);
		for (String name : uri.getQueryParameterNames()) {
			values.putString(name, uri.getQueryParameter(name));
		}
		return values;
	}
}
