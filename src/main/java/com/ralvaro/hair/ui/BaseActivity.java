/*
 * Base for the app's screens. On creation it builds a profile manager and remote API bound to the
 * activity and picks up the shared user preferences. On every pause and resume it notifies the
 * user session and, when a subclass returns a page title, the page tracker. It also sets a flag
 * when stopping the screen leaves no process of this package in the foreground, and clears that
 * flag on the next resume.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.milevio.PageTracker;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;

import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends Activity {

	private boolean inBackground = false;
	private ProfileManager userProfile = null;
	private RemoteApi dataManager = null;
	private UserPreferences accountManager = null;
	private Handler handler = new ActivityHandler(this);

	/**
	 * Walks the running processes looking for this app's package with an importance of exactly
	 * 100; a null process list counts as not in the foreground.
	 */
	private Boolean isAppForeground() {
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		ActivityManager.RunningAppProcessInfo appProcess;
		Iterator<ActivityManager.RunningAppProcessInfo> it = appProcesses.iterator();
		while (it.hasNext()) {
			appProcess = it.next();
			if (appProcess.processName.equals(packageName) && appProcess.importance == 100) {
				return true;
			}
		}

		return false;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.userProfile = new ProfileManager(this);
		this.dataManager = new RemoteApi(this);
		this.accountManager = UserPreferences.getInstance();
	}

	/**
	 * Name of this screen for the page tracker; null, the default, tracks nothing.
	 */
	protected String getPageTitle() {
		return null;
	}

	protected void onPause() {
		super.onPause();
		com.b.a.f.a(this);
		UserSession.getInstance().activityPaused();
		if (getPageTitle() != null) {
			PageTracker.onPageEnd(getPageTitle());
		}
	}

	protected void onResume() {
		super.onResume();
		com.b.a.f.b(this);
		UserSession.getInstance().activityResumed();
		if (getPageTitle() != null) {
			PageTracker.onPageStart(getPageTitle());
		}

		if (inBackground) {
			inBackground = false;
		}
	}

	protected void onStop() {
		super.onStop();
		// Checked after super.onStop, so the flag is set only when no process of this package
		// matches.
		if (!isAppForeground())
			inBackground = true;
	}
}
