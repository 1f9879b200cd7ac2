/*
 * Adapts the friend list given at construction: each row is built by ForumItemCell.getView from
 * the friend's profile image URL and screen name, with an empty third text.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.WeiboUserInfoResponse;

import java.util.List;

/**
 * Rows of WeiboFriendsActivity: each friend's picture and screen name.
 */
class WeiboFriendsAdapter extends BaseAdapter {
	final WeiboFriendsActivity activity;
	/**
	 * The list is kept as given, not copied; friends added to it appear once the adapter is
	 * notified.
	 */
	final List<WeiboUserInfoResponse> friends;

	WeiboFriendsAdapter(WeiboFriendsActivity activity, List<WeiboUserInfoResponse> friends) {
		this.activity = activity;
		this.friends = friends;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiboUserInfoResponse friend = friends.get(position);
		return ForumItemCell.getView(activity, convertView, friend.getProfileImageUrl(),
				friend.getScreenName(), "");
	}
}
