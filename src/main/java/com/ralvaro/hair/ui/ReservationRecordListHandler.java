/*
 * Turns list_reservation results into the state of ReservationRecordListActivity. pageMark holds
 * where the next page starts, and the footer listener shares it: it only loads again while
 * pageMark is nonzero. Both success and failure hide the loading view and end the pull refresh, so
 * neither is left spinning after a reply.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListReservationResponse;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

/**
 * Adds a fetched page to ReservationRecordListActivity's reservations; a first page (mark 0)
 * replaces them. The footer offers more while the reply has a mark. Messages that come after the
 * activity is gone are dropped.
 */
class ReservationRecordListHandler extends Handler {

	final WeakReference<ReservationRecordListActivity> activityRef;

	ReservationRecordListHandler(ReservationRecordListActivity activity) {
		activityRef = new WeakReference<ReservationRecordListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ReservationRecordListActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.list_reservation_success:
			activity.loadingView.setVisibility(View.GONE);
			activity.listView.onRefreshComplete();
			ListReservationResponse response = (ListReservationResponse) msg.obj;
			// pageMark still holds its value from before this reply, so 0 means a first page or
			// refresh and the old rows go.
			if (activity.pageMark == 0) {
				activity.reservations.clear();
			}
			if (response.getList() != null) {
				activity.reservations.addAll(response.getList());
			}
			activity.pageMark = response.getMark();
			// A reply mark of 0 means there is no further page, so the footer takes state 2 with
			// the no-more text; otherwise state 0 lets a tap load more.
			if (activity.pageMark != 0) {
				activity.footerView.setState(0);
			} else {
				activity.footerView.setState(2);
				activity.footerView.setFooterText(R.string.reservation_no_more_hint);
			}
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.list_reservation_failure:
			activity.loadingView.setVisibility(View.GONE);
			activity.listView.onRefreshComplete();
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
