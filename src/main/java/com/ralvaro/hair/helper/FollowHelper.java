package com.ralvaro.hair.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvaro.hair.api.GetMyAttentionListRequest;
import com.ralvaro.hair.api.GetMyAttentionUserIdListResponse;
import com.ralvaro.hair.api.UserId;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.update.UserPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The users this device's user follows, as the server listed them at login and as followed and
 * unfollowed here since, kept in the "follow" preferences under the follower's uid.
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

	/**
	 * Takes the signed-in user's followings from the server in place of those kept here; they stay
	 * as kept when the list can't be had.
	 */
	public void loadFollows(HttpClient client) {
		try {
			GetMyAttentionUserIdListResponse response = client.execute(new GetMyAttentionListRequest.Builder(
					UserPreferences.getInstance().getUid()).create(), GetMyAttentionUserIdListResponse.class);
			Set<String> ids = new HashSet<String>();
			for (UserId id : response.getUserList()) {
				ids.add(String.valueOf(id.getUID()));
			}
			preferences.edit().putStringSet(key(), ids).commit();
		} catch (HttpException e) {
			e.printStackTrace();
		}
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
