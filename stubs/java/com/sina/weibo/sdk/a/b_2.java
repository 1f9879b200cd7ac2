package com.sina.weibo.sdk.a;

import android.content.Context;

/* Stand-in for the Weibo SDK's auth info (obfuscated a.b): holds nothing. */
public class b_2 {
	public b_2(Context context, String appKey, String redirectUrl, String scope) {
	}
}
