package com.ralvaro.hair.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the user's reservations down reloads them from the first page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ReservationRecordListActivity activity;

	RefreshListener(ReservationRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageMark = 0;
		activity.loadReservations();
	}
}
