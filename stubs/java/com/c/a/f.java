package com.c.a;

import android.content.Context;

/* Stand-in for an analytics agent (obfuscated com.c.a.f): every call is accepted and nothing is
 * recorded or sent. a/b(Context) pause/resume, c(Context) start-up, a/b(String) page end/start,
 * a(Context, String[, String]) event, b/c(Context, String) event begin/end. */
public class f {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}

	public static void a(String page) {
	}

	public static void b(String page) {
	}

	public static void a(Context context, String event) {
	}

	public static void a(Context context, String event, String label) {
	}

	public static void b(Context context, String event) {
	}

	public static void c(Context context, String event) {
	}
}
