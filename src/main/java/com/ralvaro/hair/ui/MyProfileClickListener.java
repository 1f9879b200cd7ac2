package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.HairStylistInfoItem;

/**
 * Opens the stylist's basic info from HairStylistProfileActivity. Request 12 brings the edited
 * info back.
 */
class MyProfileClickListener implements View.OnClickListener {
	final HairStylistProfileActivity activity;
	final HairStylistInfoItem stylistInfo;

	MyProfileClickListener(HairStylistProfileActivity activity, HairStylistInfoItem stylistInfo) {
		this.activity = activity;
		this.stylistInfo = stylistInfo;
	}

	@Override
	public void onClick(View v) {
		StylistBasicInfoActivity.start(activity, stylistInfo, 12);
	}
}
