package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The footer of ReservationRecordListActivity loads the next page while there is one.
 */
class ReservationFooterClickListener implements View.OnClickListener {
	final ReservationRecordListActivity activity;

	ReservationFooterClickListener(ReservationRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pageMark != 0) {
			activity.footerView.setState(1);
			activity.loadReservations();
		}
	}
}
