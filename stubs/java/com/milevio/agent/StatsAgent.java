package com.milevio.agent;

import android.content.Context;

/* Stand-in for the analytics SDK's event agent: nothing is recorded or sent. */
public class StatsAgent {
	public static void onEvent(Context context, String event) {
	}
}
