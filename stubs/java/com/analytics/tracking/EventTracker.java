package com.analytics.tracking;

import android.content.Context;

/* Stand-in for an analytics event tracker: nothing is recorded or sent. */
public class EventTracker {
	public static void onEvent(Context context, String event) {
	}
}
