package com.sina.weibo.sdk.auth;

/* Stand-in for the Weibo SDK's AuthCallback: only the type is used (a WeiboAuthDialog field). */
public interface AuthCallback {
}
