package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.ui.view.PopupListener;

/**
 * A district picked in StylistListActivity's district popup lists the stylists of that region from
 * the first page.
 */
class PopupCallback implements PopupListener {
	final StylistListActivity activity;

	PopupCallback(StylistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelected(long regionId, String name) {
		activity.businessDistrictButton.setText(name);
		activity.footerView.setState(2);
		activity.regionId = regionId;
		activity.mark = 0L;
		activity.stylists.clear();
		activity.adapter.setData(null);
		activity.adapter.notifyDataSetChanged();
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.loadStylists(activity.regionId, activity.businessDistrictId);
	}
}
