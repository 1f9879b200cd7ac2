package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/* Stand-in for the old Weibo SDK's StatusesAPI: lets the app's calls run; posts nothing and calls
 * no listener. */
public class StatusesAPI {
	public StatusesAPI(Oauth2AccessToken accessToken) {
	}

	public void upload(String content, String file, String lat, String lon, RequestListener listener) {
	}

	public void uploadUrlText(String status, String imageUrl, String lat, String lon,
			RequestListener listener) {
	}
}
