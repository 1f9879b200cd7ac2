/*
 * One adapter serves both tabs: users() picks attentionList when tabIndex is 0 and followList for
 * any other value. Every count, item and row is read from whichever list is selected at that
 * moment.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.UserBasicInfoBean;

import java.util.List;

/**
 * Rows of FriendActivity's selected tab: each user's avatar and name. The empty hint shows while
 * the tab has nobody.
 */
class FriendAdapter extends BaseAdapter {
	final FriendActivity activity;

	FriendAdapter(FriendActivity activity) {
		this.activity = activity;
	}

	private List<UserBasicInfoBean> users() {
		return activity.tabIndex == 0 ? activity.attentionList : activity.followList;
	}

	@Override
	public int getCount() {
		return users().size();
	}

	@Override
	public Object getItem(int position) {
		return users().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not user ids, so they shift whenever the selected list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserBasicInfoBean user = users().get(position);
		// The row reuses ForumItemCell's layout with an empty third text.
		return ForumItemCell.getView(activity, convertView, user.getAvatarURL(), user.getUserName(), "");
	}

	@Override
	public void notifyDataSetChanged() {
		// Setting the empty hint here keeps it in step with the selected list on every refresh,
		// including one that empties it.
		activity.emptyView.setVisibility(users().isEmpty() ? View.VISIBLE : View.GONE);
		super.notifyDataSetChanged();
	}
}
