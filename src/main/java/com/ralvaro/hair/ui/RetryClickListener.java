package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The footer of ActivityStylistListActivity: asks for the next page, or the failed one again.
 */
class RetryClickListener implements View.OnClickListener {
	final ActivityStylistListActivity activity;

	RetryClickListener(ActivityStylistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.loadStylists();
	}
}
