package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the name typed into the reservation as its channel; the reserve button is enabled while
 * both the name and the phone are filled in.
 */
class ReservationNameWatcher implements TextWatcher {
	final ReservationActivity activity;

	ReservationNameWatcher(ReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.channel = s.toString().trim();
		activity.reserveButton.setEnabled(!TextUtils.isEmpty(activity.channel)
				&& !TextUtils.isEmpty(activity.phone));
	}
}
