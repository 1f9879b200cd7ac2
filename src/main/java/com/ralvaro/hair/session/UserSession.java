package com.ralvaro.hair.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.update.UserPreferences;

/**
 * State of the signed-in user beyond what UserPreferences keeps: role and points, third-party
 * tokens, reminder and style-list settings, and the running app's unread-message flag.
 */
public class UserSession {

	private static final String PREFS_NAME = "user_session";

	/**
	 * Time between two polls for private messages.
	 */
	static final long POLL_INTERVAL = 60 * 1000L;

	private static UserSession instance = null;

	private final SharedPreferences preferences;

	final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable pollTask = new PollRunnable(this);

	private boolean mainActivityStarted = false;

	private int runningActivityCount = 0;

	private UserSession(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession(DbnApp.getAppContext());
		}
		return instance;
	}

	/**
	 * A stored user id above 0 means someone is signed in.
	 */
	public boolean isLoggedIn() {
		return UserPreferences.getInstance().getUid() > 0;
	}

	/**
	 * 1 for a hair stylist.
	 */
	public int getUserType() {
		return UserPreferences.getInstance().getRole();
	}

	public int getRefundPoints() {
		return UserPreferences.getInstance().getCredit();
	}

	public String getTencentAccessToken() {
		return preferences.getString("tencent_access_token", "");
	}

	public String getTencentOpenId() {
		return preferences.getString("tencent_open_id", "");
	}

	public String getTencentNickName() {
		return preferences.getString("tencent_nick_name", "");
	}

	public String getWeiboToken() {
		return preferences.getString("weibo_token", "");
	}

	public String getWeiboExpiresIn() {
		return preferences.getString("weibo_expires_in", "");
	}

	public String getWeiboNickName() {
		return preferences.getString("weibo_nick_name", "");
	}

	public String getWeiboUid() {
		return preferences.getString("weibo_uid", "");
	}

	public boolean isReminderEnabled() {
		return preferences.getBoolean("reminder_enabled", false);
	}

	public void setReminderEnabled(boolean enabled) {
		preferences.edit().putBoolean("reminder_enabled", enabled).commit();
	}

	/**
	 * Size of the full hair-style list, so a cached list can be checked for completeness.
	 */
	public int getStyleCount() {
		return preferences.getInt("style_count", 0);
	}

	public void setStyleCount(int count) {
		preferences.edit().putInt("style_count", count).commit();
	}

	public boolean hasNewPrivateMessage() {
		return preferences.getBoolean("has_new_private_message", false);
	}

	public void setHasNewPrivateMessage(boolean hasNew) {
		preferences.edit().putBoolean("has_new_private_message", hasNew).commit();
	}

	public synchronized boolean isMainActivityStarted() {
		return mainActivityStarted;
	}

	/**
	 * Set by the main screen while it exists, so screens opened from a notification know whether
	 * to open it on leaving.
	 */
	public synchronized void setMainActivityStarted(boolean started) {
		mainActivityStarted = started;
	}

	/**
	 * Number of app screens between onResume and onPause, 0 while the app is in the background.
	 * The base activities report their resumes and pauses.
	 */
	public synchronized int getRunningActivityCount() {
		return runningActivityCount;
	}

	public synchronized void activityResumed() {
		runningActivityCount++;
	}

	public synchronized void activityPaused() {
		runningActivityCount--;
	}

	/**
	 * Asks the server for unread private messages now and every POLL_INTERVAL until stopPolling.
	 * Each poll that finds some sets the unread flag and broadcasts it (see UnreadCheckTask).
	 */
	public void startPolling() {
		handler.removeCallbacks(pollTask);
		handler.post(pollTask);
	}

	public void stopPolling() {
		handler.removeCallbacks(pollTask);
	}
}
