package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the post's replies latest first, reloaded from the first page by the pull-down refresh.
 * The title shows the tapped entry's text.
 */
class LatestOrderClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	LatestOrderClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.titleBar.setTitle(((TextView) v).getText().toString());
		activity.sortType = 1;
		activity.listView.setRefreshing();
		activity.onPullDownToRefresh(activity.listView);
	}
}
