package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Closes the first-visit guide of the hair position screen and brings its action bar back.
 */
class HairPositionGuideClickListener implements View.OnClickListener {

	final HairPositionAdjustActivity activity;

	HairPositionGuideClickListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.guideView.setVisibility(View.GONE);
		activity.getSupportActionBar().show();
	}
}
