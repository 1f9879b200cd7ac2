package com.sina.weibo.sdk.api.a;

/* Stand-in for the Weibo SDK's share response handler (obfuscated api.a.h; the app implements it). */
public interface h {
	void a(e response);
}
