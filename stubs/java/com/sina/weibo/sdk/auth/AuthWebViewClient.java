package com.sina.weibo.sdk.auth;

import android.webkit.WebViewClient;

/* Stand-in for the Weibo SDK's WebViewClient of WeiboAuthDialog: a plain WebViewClient that
 * handles no redirect, so it never reports a sign-in. */
class AuthWebViewClient extends WebViewClient {
	AuthWebViewClient(WeiboAuthDialog dialog) {
	}
}
