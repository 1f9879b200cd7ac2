package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the region picker from StylistBasicInfoActivity's salon city; request 11 brings the
 * chosen region back.
 */
class RegionPickClickListener implements View.OnClickListener {
	final StylistBasicInfoActivity activity;

	RegionPickClickListener(StylistBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PickRegionActivity.start(activity, activity.regionId, 11);
	}
}
