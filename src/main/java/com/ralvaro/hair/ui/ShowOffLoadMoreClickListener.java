package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of ShowOffListActivity: asks for the shows after the last one loaded.
 */
class ShowOffLoadMoreClickListener implements View.OnClickListener {

	final ShowOffListActivity activity;

	ShowOffLoadMoreClickListener(ShowOffListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.showLoader.loadShows(activity.handler, activity.lastLoadTime, 0);
	}
}
