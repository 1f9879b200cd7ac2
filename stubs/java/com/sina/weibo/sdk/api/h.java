package com.sina.weibo.sdk.api;

/* Stand-in for the Weibo SDK's multi message (obfuscated api.h): a = text, b = image. */
public class h {
	public TextObject a;
	public ImageObject b;
}
