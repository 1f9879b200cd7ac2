/*
 * A click handler bound to one SalonItem when it is built; each tap hands that salon's phone
 * number to SalonActivity.dial.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.SalonItem;

/**
 * Calls the salon.
 */
class TelClickListener implements View.OnClickListener {
	final SalonActivity activity;
	final SalonItem salon;

	TelClickListener(SalonActivity activity, SalonItem salon) {
		this.activity = activity;
		this.salon = salon;
	}

	@Override
	public void onClick(View view) {
		activity.dial(salon.getTel());
	}
}
