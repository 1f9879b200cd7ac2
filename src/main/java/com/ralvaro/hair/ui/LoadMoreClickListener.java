package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of SalonListActivity: asks for the next page of whatever the list shows,
 * the keyword search, the nearby salons or the chosen region and district.
 */
class LoadMoreClickListener implements View.OnClickListener {
	final SalonListActivity activity;

	LoadMoreClickListener(SalonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		if (activity.searching) {
			activity.searchSalons();
		} else if (activity.orderType == 1) {
			activity.loadNearbySalons();
		} else {
			activity.loadSalons(activity.regionId, activity.businessDistrictId);
		}
	}
}
