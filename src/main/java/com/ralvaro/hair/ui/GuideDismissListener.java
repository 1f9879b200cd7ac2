package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Closes the history guide when it is tapped.
 */
class GuideDismissListener implements View.OnClickListener {

	final HistoryActivity activity;

	GuideDismissListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissGuide();
	}
}
