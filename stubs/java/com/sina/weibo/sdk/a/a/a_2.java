package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.a.d;

/* Stand-in for the Weibo SDK's SSO handler (obfuscated a.a.a): lets the app's calls run; signs
 * in nobody and calls no listener. */
public class a_2 {
	public a_2(Activity activity, b_2 authInfo) {
	}

	public void a(d listener) {
	}

	public void a(int requestCode, int resultCode, Intent data) {
	}
}
