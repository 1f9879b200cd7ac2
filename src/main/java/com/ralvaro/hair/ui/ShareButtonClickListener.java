/*
 * Builds the share panel from the tapped view and stores it in the activity's sharePopup field.
 */
package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the share panel over the post.
 */
class ShareButtonClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	ShareButtonClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sharePopup = activity.createSharePopup(v);
	}
}
