package com.sina.weibo.sdk.api.a;

/* Stand-in for the Weibo SDK's second share response handler (obfuscated api.a.f; the app
 * implements it). */
public interface f {
	void a(c_2 response);
}
