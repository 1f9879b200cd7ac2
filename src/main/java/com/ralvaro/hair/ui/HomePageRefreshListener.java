/*
 * Starts loadForums when the home list is pulled; HomePageHandler then calls onRefreshComplete on
 * activity.refreshView on both success and failure.
 */
package com.ralvaro.hair.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.ralvaro.hair.ui.view.PagerCompactListView;

/**
 * Pulling the home list reloads the recommended forums.
 */
class HomePageRefreshListener implements OnRefreshListener<PagerCompactListView> {
	final HomePageActivity activity;

	HomePageRefreshListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<PagerCompactListView> refreshView) {
		activity.loadForums();
	}
}
