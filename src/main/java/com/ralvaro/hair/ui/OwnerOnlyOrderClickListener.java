package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

/**
 * Shows only the post owner's replies, reloaded from the first page by the pull-down refresh.
 */
class OwnerOnlyOrderClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	OwnerOnlyOrderClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.titleBar.setTitle(R.string.post_owner_only);
		activity.sortType = 2;
		activity.listView.setRefreshing();
		activity.onPullDownToRefresh(activity.listView);
	}
}
