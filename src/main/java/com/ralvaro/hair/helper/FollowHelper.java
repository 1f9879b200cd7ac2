package com.ralvaro.hair.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvaro.hair.update.UserPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The users this device's user follows, as followed and unfollowed here, kept in the "follow"
 * preferences under the follower's uid.
 */
public class FollowHelper {

	private static FollowHelper instance = null;

	private final SharedPreferences preferences;

	private FollowHelper(Context context) {
		preferences = context.getSharedPreferences("follow", Context.MODE_PRIVATE);
	}

	public static synchronized FollowHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FollowHelper(context.getApplicationContext());
		}
		return instance;
	}

	private String key() {
		return String.valueOf(UserPreferences.getInstance().getUid());
	}

	public boolean isFollowing(long uid) {
		return preferences.getStringSet(key(), new HashSet<String>()).contains(String.valueOf(uid));
	}

	public void addFollow(long uid) {
		Set<String> ids = new HashSet<String>(preferences.getStringSet(key(), new HashSet<String>()));
		ids.add(String.valueOf(uid));
		preferences.edit().putStringSet(key(), ids).commit();
	}

	public void removeFollow(long uid) {
		Set<String> ids = new HashSet<String>(preferences.getStringSet(key(), new HashSet<String>()));
		ids.remove(String.valueOf(uid));
		preferences.edit().putStringSet(key(), ids).commit();
	}
}
