/*
 * Each click calls callStylist on HairStylistDetailActivity, whatever button is passed in as
 * which.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirmed call to HairStylistDetailActivity's stylist.
 */
class CallConfirmListener implements DialogInterface.OnClickListener {
	final HairStylistDetailActivity activity;

	CallConfirmListener(HairStylistDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.callStylist();
	}
}
