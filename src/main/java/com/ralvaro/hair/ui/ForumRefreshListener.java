package com.ralvaro.hair.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the selected tab from its first page; pulling up asks for its next page.
 */
class ForumRefreshListener implements OnRefreshListener2<ListView> {
	final ForumActivity activity;

	ForumRefreshListener(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.resetPaging();
		activity.switchTab(activity.getSupportActionBar().getSelectedNavigationIndex());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.switchTab(activity.currentTab);
	}
}
