package com.milevio;

import android.content.Context;

/* Stand-in for the analytics SDK's session tracker behind PageTracker: records nothing. */
public class SessionTracker {
	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public void onPageStart(String page) {
	}

	public void onPageEnd(String page) {
	}
}
