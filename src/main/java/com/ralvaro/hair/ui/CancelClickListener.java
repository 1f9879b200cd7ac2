package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The cancel button of the reservation detail's action bar.
 */
class CancelClickListener implements View.OnClickListener {
	final ReservationDetailActivity activity;

	CancelClickListener(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cancelReservation();
	}
}
