package com.sina.weibo.sdk.exception;

/* Stand-in for the Weibo SDK's WeiboException, built by WeiboAuthDialog from a redirect's error. */
public class WeiboException extends Exception {
	public WeiboException(String errorCode, String error, String errorDescription) {
		super(error);
	}
}
