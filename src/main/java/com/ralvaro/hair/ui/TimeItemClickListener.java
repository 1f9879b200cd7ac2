package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A day picked in the reservation's time popup becomes the reservation time.
 */
class TimeItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationActivity activity;

	TimeItemClickListener(ReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String slot = activity.timeSlots[position];
		activity.reservationTime = activity.timeSlotMillis.get(slot);
		activity.timeText.setText(slot);
		activity.dismissTimePopup();
	}
}
