package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of StylistListActivity: asks for the next page of whatever the list shows,
 * the keyword search, the nearby stylists or the chosen region and district.
 */
class FooterClickListener implements View.OnClickListener {
	final StylistListActivity activity;

	FooterClickListener(StylistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		if (activity.searching) {
			activity.searchStylists();
		} else if (activity.orderType == 1) {
			activity.loadNearbyStylists();
		} else {
			activity.loadStylists(activity.regionId, activity.businessDistrictId);
		}
	}
}
