package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the region picker from ModifyUserInfoActivity's region; request 101 brings the chosen
 * region back.
 */
class UserInfoRegionClickListener implements View.OnClickListener {
	final ModifyUserInfoActivity activity;

	UserInfoRegionClickListener(ModifyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PickRegionActivity.start(activity, activity.originalRegionId, 101);
	}
}
