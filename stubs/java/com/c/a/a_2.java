package com.c.a;

import android.content.Context;

/* Stand-in for an analytics agent (obfuscated com.c.a.a): every call is accepted and nothing is
 * recorded or sent. a(Context, String[, String]) event, b/c(Context, String) event begin/end. */
public class a_2 {
	public static void a(Context context, String event) {
	}

	public static void a(Context context, String event, String label) {
	}

	public static void b(Context context, String event) {
	}

	public static void c(Context context, String event) {
	}
}
