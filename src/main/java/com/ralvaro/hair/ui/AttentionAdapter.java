/*
 * Lists MyAttentionListActivity's items in forum_item rows. Each row's avatar and title views are
 * kept in an AttentionViewHolder tag, and filling a row is left to the activity's bindItem.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * Rows of MyAttentionListActivity: the followers or followings loaded so far.
 */
class AttentionAdapter extends BaseAdapter {
	final MyAttentionListActivity activity;

	AttentionAdapter(MyAttentionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttentionViewHolder holder;
		if (convertView == null) {
			// With a null parent the row is inflated without layout params of its own, so the list
			// gives it its default ones.
			convertView = View.inflate(activity, R.layout.forum_item, null);
			holder = new AttentionViewHolder();
			holder.avatar = (AsyncImageView) convertView.findViewById(R.id.forum_item_image);
			holder.name = (TextView) convertView.findViewById(R.id.forum_item_title);
			convertView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) convertView.getTag();
		}
		// Called for new and recycled rows alike, so bindItem must set every view the row shows.
		activity.bindItem(holder, activity.items.get(position));
		return convertView;
	}
}
