package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/* Stand-in for the Weibo SDK's AuthListener, as WeiboAuthDialog and SsoServiceConnection call it. */
public interface AuthListener {
	void complete(Bundle values);

	void error(WeiboException e);

	void cancel();
}
