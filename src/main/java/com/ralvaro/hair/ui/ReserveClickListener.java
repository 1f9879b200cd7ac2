package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The beauty plan of the shown work in WorkDetailActivity opens the reservation with its stylist.
 */
class ReserveClickListener implements View.OnClickListener {
	final WorkDetailActivity activity;

	ReserveClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WorkCacheEntry entry = activity.workCache.get(activity.workId);
		if (entry != null && entry.workDetail != null && entry.workDetail.getStylist() != null) {
			ReservationActivity.start(activity, entry.workDetail.getStylist());
		}
	}
}
