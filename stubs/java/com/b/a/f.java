package com.b.a;

import android.content.Context;

/* Stand-in for an analytics agent (obfuscated com.b.a.f): a(Context) pause, b(Context) resume;
 * nothing is recorded or sent. */
public class f {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
