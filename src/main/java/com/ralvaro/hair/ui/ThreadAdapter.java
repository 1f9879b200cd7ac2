/*
 * Adapts a list of ThreadResponse objects to rows drawn by ForumItemCell. The constructor keeps
 * the caller's list itself, not a copy, so ForumActivity's or CircleActivity's later changes show
 * up once notifyDataSetChanged is called.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

/**
 * Rows of a forum's threads: the author's avatar, the title and who wrote it, how long ago and
 * how many replies it has.
 */
class ThreadAdapter extends BaseAdapter {

	final Context context;

	final List<ThreadResponse> threads;

	ThreadAdapter(ForumActivity activity) {
		this(activity, activity.threads);
	}

	ThreadAdapter(CircleActivity activity) {
		this(activity, activity.threads);
	}

	ThreadAdapter(Context context, List<ThreadResponse> threads) {
		this.context = context;
		this.threads = threads;
	}

	@Override
	public int getCount() {
		return threads.size();
	}

	@Override
	public Object getItem(int position) {
		return threads.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot rather than a particular thread.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThreadResponse thread = threads.get(position);
		// A thread without a user gets an empty name and no avatar instead of failing.
		String userName = thread.getUser() == null ? "" : thread.getUser().getUserName();
		String avatar = thread.getUser() == null ? null : thread.getUser().getAvatarURL();
		// The subtitle joins the name, the relative update time and the reply count with two
		// spaces each, so a thread with 12 replies ends in "  12".
		return ForumItemCell.getView(context, convertView, avatar, thread.getTitle(),
				userName + "  " + UiUtil.formatTimeAgo(context, 0, thread.getUpdateTime())
						+ "  " + thread.getReplyNum());
	}

}
