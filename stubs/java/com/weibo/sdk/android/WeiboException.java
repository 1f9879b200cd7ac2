package com.weibo.sdk.android;

/* Stand-in for the old Weibo SDK's WeiboException, the error type of RequestListener.onError. */
public class WeiboException extends Exception {
}
