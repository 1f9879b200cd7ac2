package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;

/**
 * Puts the hair back where it was when the screen was opened.
 */
class ResetMenuListener implements MenuItem.OnMenuItemClickListener {

	final HairPositionAdjustActivity activity;

	ResetMenuListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.hairData.setRefPoints(activity.getIntent().getFloatArrayExtra("hair_data"));
		return true;
	}
}
