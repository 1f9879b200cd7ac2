package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The footer of HairStylistProfileActivity's works: asks for the next page of 30 after the last
 * mark.
 */
class FooterLoadListener implements View.OnClickListener {
	final HairStylistProfileActivity activity;

	FooterLoadListener(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.threadModel.loadWorks(activity.stylistId, activity.handler, 30, activity.lastMark);
	}
}
