package com.sina.weibo.sdk.a;

import android.os.Bundle;

/* Stand-in for the Weibo SDK's auth listener (obfuscated a.d; the app implements it):
 * a() cancel, a(Bundle) complete, a(c) exception. */
public interface d {
	void a();

	void a(Bundle values);

	void a(com.sina.weibo.sdk.b.c e);
}
