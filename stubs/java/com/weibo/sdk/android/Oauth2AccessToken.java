package com.weibo.sdk.android;

/* Stand-in for the old Weibo SDK's Oauth2AccessToken: holds nothing. */
public class Oauth2AccessToken {
	public Oauth2AccessToken(String token, String expiresIn) {
	}
}
