package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Closes the first-visit guide of the hair position screen and brings its action bar back.
 */
class GuideClickListener2 implements View.OnClickListener {

	final HairPositionAdjustActivity activity;

	GuideClickListener2(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.guideView.setVisibility(View.GONE);
		activity.getSupportActionBar().show();
	}
}
