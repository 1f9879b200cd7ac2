/*
 * Swaps ShareActivity's sharing notification for a final one: the default display-over texts on
 * success, the share_failure string on failure.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.share.ShareListener;

/**
 * Turns ShareActivity's "sharing" notification into the share's outcome.
 */
class ShareCallbackListener implements ShareListener {
	final ShareActivity activity;

	ShareCallbackListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareSuccess() {
		activity.pushManager.showDisplayOverNotification(
				NotifiHelper.DEFAULT_TICKET_TEXT_DISPLAY_OVER, NotifiHelper.DEFAULT_TITLE_DISPLAY_OVER,
				NotifiHelper.DEFAULT_TEXT_DISPLAY_OVER);
	}

	@Override
	public void onShareFailure() {
		// On failure the same string fills all three fields: ticker, title and text.
		String failure = activity.getString(R.string.share_failure);
		activity.pushManager.showDisplayOverNotification(failure, failure, failure);
	}
}
