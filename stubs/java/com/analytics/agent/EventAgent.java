package com.analytics.agent;

import android.content.Context;

/* Stand-in for an analytics event agent: nothing is recorded or sent. */
public class EventAgent {
	public static void onEvent(Context context, String event) {
	}

	public static void onEvent(Context context, String event, String label) {
	}
}
