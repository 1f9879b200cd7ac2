package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the post's replies latest reply first, reloaded from the first page. The title shows
 * the tapped entry's text.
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
		activity.resetPaging();
		activity.listView.setRefreshing();
	}
}
