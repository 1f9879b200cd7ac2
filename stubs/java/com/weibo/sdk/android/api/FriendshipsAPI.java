package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/* Stand-in for the old Weibo SDK's FriendshipsAPI: lets the app's calls run; fetches nothing and
 * calls no listener. */
public class FriendshipsAPI {
	public FriendshipsAPI(Oauth2AccessToken accessToken) {
	}

	public void friends(long uid, int count, int cursor, boolean trimStatus, RequestListener listener) {
	}
}
