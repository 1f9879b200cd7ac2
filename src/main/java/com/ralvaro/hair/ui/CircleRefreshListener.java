package com.ralvaro.hair.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the circle's threads from the start in the current order; pulling up loads
 * the next page.
 */
class CircleRefreshListener implements OnRefreshListener2<ListView> {
	final CircleActivity activity;

	CircleRefreshListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.resetOffset();
		activity.switchOrder(activity.currentOrder);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.switchOrder(activity.currentOrder);
	}
}
