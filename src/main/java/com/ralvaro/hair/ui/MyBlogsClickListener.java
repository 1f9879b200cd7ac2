package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the blogs of the stylist shown on HairStylistProfileActivity.
 */
class MyBlogsClickListener implements View.OnClickListener {
	final HairStylistProfileActivity activity;

	MyBlogsClickListener(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StylistBlogListActivity.start(activity, activity.stylistId);
	}
}
