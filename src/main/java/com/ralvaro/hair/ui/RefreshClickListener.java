package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The refresh button the reservation detail shows while a payment is being confirmed.
 */
class RefreshClickListener implements View.OnClickListener {
	final ReservationDetailActivity activity;

	RefreshClickListener(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadReservation();
	}
}
