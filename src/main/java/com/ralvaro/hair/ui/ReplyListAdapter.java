package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ReplyResponse;
import com.ralvaro.hair.api.ThreadResponse;

/**
 * The post as the first row, once it is known, then its replies: who wrote each, its floor and
 * what it says.
 */
class ReplyListAdapter extends BaseAdapter {
	final PostDetailActivity activity;

	ReplyListAdapter(PostDetailActivity activity) {
		this.activity = activity;
	}

	private int postRows() {
		return activity.post != null ? 1 : 0;
	}

	@Override
	public int getCount() {
		return postRows() + activity.replies.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < postRows()) {
			return activity.post;
		}
		return activity.replies.get(position - postRows());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < postRows()) {
			ThreadResponse post = activity.post;
			String pic = post.getPics() != null && post.getPics().size() > 0
					? post.getPics().get(0).getOrgImg() : null;
			String userName = post.getUser() == null ? "" : post.getUser().getUserName();
			return ForumItemCell.getView(activity, convertView, pic, post.getTitle(),
					userName + "\n" + post.getContent());
		}
		ReplyResponse reply = activity.replies.get(position - postRows());
		String userName = reply.getUser() == null ? "" : reply.getUser().getUserName();
		String avatar = reply.getUser() == null ? null : reply.getUser().getAvatarURL();
		return ForumItemCell.getView(activity, convertView, avatar,
				userName + "  #" + reply.getFloorNum(), reply.getContent());
	}
}
