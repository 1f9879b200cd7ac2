package com.sina.weibo.sdk.api.a;

import android.content.Intent;

/* Stand-in for the Weibo SDK's second share API (obfuscated api.a.g): a() client installed,
 * b() register, a(Intent, f) handle a response. */
public interface g {
	boolean a();

	boolean b();

	boolean a(Intent intent, f handler);
}
