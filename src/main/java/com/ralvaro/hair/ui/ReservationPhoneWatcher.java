package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the phone typed into the reservation; the reserve button is enabled while both the name
 * and the phone are filled in.
 */
class ReservationPhoneWatcher implements TextWatcher {
	final ReservationActivity activity;

	ReservationPhoneWatcher(ReservationActivity activity) {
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
		activity.phone = s.toString().trim();
		activity.reserveButton.setEnabled(!TextUtils.isEmpty(activity.channel)
				&& !TextUtils.isEmpty(activity.phone));
	}
}
