package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirm button of the "mark all as read" dialog.
 */
class ReadAllConfirmListener implements DialogInterface.OnClickListener {

	final PrivateMessageSessionActivity activity;

	ReadAllConfirmListener(PrivateMessageSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.markAllNotificationsRead();
	}
}
