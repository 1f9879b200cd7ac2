/*
 * Adapts ForumListActivity's forums list, reading it afresh on each call, and builds each row with
 * ForumItemCell's short getView, which passes no quote or second picture.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ForumResponse;

/**
 * Rows of the forum list: the forum's picture, subject and description.
 */
class ForumAdapter extends BaseAdapter {
	final ForumListActivity activity;

	ForumAdapter(ForumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.forums.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.forums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForumResponse forum = activity.forums.get(position);
		return ForumItemCell.getView(activity, convertView, forum.getThumbPic(),
				forum.getSubject(), forum.getContent());
	}
}
