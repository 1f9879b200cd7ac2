package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

/**
 * Shows the post's replies oldest first, reloaded from the first page by the pull-down refresh.
 */
class OldestOrderClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	OldestOrderClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.titleBar.setTitle(R.string.post_oldest_reply);
		activity.sortType = 0;
		activity.listView.setRefreshing();
		activity.onPullDownToRefresh(activity.listView);
	}
}
