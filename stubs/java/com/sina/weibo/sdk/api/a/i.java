package com.sina.weibo.sdk.api.a;

import android.content.Intent;

/* Stand-in for the Weibo SDK's share API (obfuscated api.a.i): a() register, a(k) send,
 * a(Intent, h) handle a response. */
public interface i {
	boolean a();

	boolean a(k request);

	boolean a(Intent intent, h handler);
}
