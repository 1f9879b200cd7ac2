package com.ralvaro.hair.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the show list down loads its first page again.
 */
class ShowOffRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ShowOffListActivity activity;

	ShowOffRefreshListener(ShowOffListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.showLoader.loadShows(activity.handler, 0, 1);
	}
}
