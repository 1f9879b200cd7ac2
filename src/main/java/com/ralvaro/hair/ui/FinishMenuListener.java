package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Returns the adjusted hair data, the reference points under "hair_data" as the screen took them,
 * and closes the screen.
 */
class FinishMenuListener implements MenuItem.OnMenuItemClickListener {

	final HairPositionAdjustActivity activity;

	FinishMenuListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent data = new Intent();
		data.putExtra("hair_data", activity.hairData.getRefPoints());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
		return true;
	}
}
