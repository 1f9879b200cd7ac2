/*
 * Builds a fresh dialog on each click with the notice's title, its text and one OK button, whose
 * null listener just lets the dialog close.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ralvaro.hair.R;

/**
 * Shows the reservation notice.
 */
class DeclareClickListener implements View.OnClickListener {
	final ReservationActivity activity;

	DeclareClickListener(ReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(activity).setTitle(R.string.reservation_declare)
				.setMessage(R.string.reservation_declare_content)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
