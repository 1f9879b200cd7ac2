package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.ui.view.PopupListener;

/**
 * A district picked in SalonListActivity's district popup lists the salons of that region from the
 * first page.
 */
class RegionPopupListener implements PopupListener {
	final SalonListActivity activity;

	RegionPopupListener(SalonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelected(long regionId, String name) {
		activity.businessDistrictButton.setText(name);
		activity.footerView.setState(2);
		activity.regionId = regionId;
		activity.pageMark = 0L;
		activity.salons.clear();
		activity.adapter.setSalons(null);
		activity.adapter.notifyDataSetChanged();
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.loadSalons(activity.regionId, activity.businessDistrictId);
	}
}
