package com.sina.weibo.sdk.auth.sso;

import android.content.Context;
import android.content.ServiceConnection;

import com.sina.weibo.sdk.auth.AuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/* Stand-in for the Weibo SDK's SSO helper that SsoServiceConnection reads: holds the fields it
 * uses; the signature check always refuses. */
class SsoAuthHelper {
	Context context;
	ServiceConnection connection;
	AuthListener listener;
	WeiboException fallback;

	boolean checkSignature(String signature, String packageName) {
		return false;
	}
}
