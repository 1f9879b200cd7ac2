package com.sina.weibo.sdk.api.a;

/* Stand-in for the Weibo SDK's second share response (obfuscated api.a.c): b = result code. */
public class c_2 {
	public int b;
}
