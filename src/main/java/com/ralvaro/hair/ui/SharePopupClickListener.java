package com.ralvaro.hair.ui;

import android.view.View;

/**
 * A tap beside the destinations of WorkDetailActivity's share panel closes it.
 */
class SharePopupClickListener implements View.OnClickListener {
	final WorkDetailActivity activity;

	SharePopupClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissSharePopup();
	}
}
