package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The province label of the region picker goes back to the provinces.
 */
class ProvinceLabelClickListener implements View.OnClickListener {
	final PickRegionActivity activity;

	ProvinceLabelClickListener(PickRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showProvinceList();
	}
}
