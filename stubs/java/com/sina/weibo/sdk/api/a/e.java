package com.sina.weibo.sdk.api.a;

/* Stand-in for the Weibo SDK's share response (obfuscated api.a.e): b = result code. */
public class e {
	public int b;
}
