package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the region picker from ModifyUserInfoActivity's region; request 101 brings the chosen
 * region back.
 */
class RegionClickListener2 implements View.OnClickListener {
	final ModifyUserInfoActivity activity;

	RegionClickListener2(ModifyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PickRegionActivity.start(activity, activity.originalRegionId, 101);
	}
}
