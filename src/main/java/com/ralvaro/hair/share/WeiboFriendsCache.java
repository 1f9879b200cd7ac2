package com.ralvaro.hair.share;

import com.ralvaro.hair.api.WeiboUserInfoResponse;

import java.util.List;

/**
 * The Weibo friends loaded for the share screen's @ list, kept while sharing so the friend list
 * opens again without a new request. The share screen releases them when it closes.
 */
public class WeiboFriendsCache {

	private static WeiboFriendsCache instance = null;

	private List<WeiboUserInfoResponse> weiboFriends = null;

	/**
	 * Cursor of the next page of friends; 0 when all are loaded.
	 */
	private int weiboFriendsCursor = 0;

	public static synchronized WeiboFriendsCache getInstance() {
		if (instance == null) {
			instance = new WeiboFriendsCache();
		}
		return instance;
	}

	public List<WeiboUserInfoResponse> getWeiboFriends() {
		return weiboFriends;
	}

	public int getWeiboFriendsCursor() {
		return weiboFriendsCursor;
	}

	public void setWeiboFriends(List<WeiboUserInfoResponse> friends, int cursor) {
		this.weiboFriends = friends;
		this.weiboFriendsCursor = cursor;
	}

	public void release() {
		weiboFriends = null;
		weiboFriendsCursor = 0;
	}
}
