package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The city label of the region picker goes back to the cities of the chosen province.
 */
class CityLabelClickListener implements View.OnClickListener {
	final PickRegionActivity activity;

	CityLabelClickListener(PickRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showCityList();
	}
}
