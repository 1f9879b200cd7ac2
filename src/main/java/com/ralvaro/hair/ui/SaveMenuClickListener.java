package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;

/**
 * The save item of StylistBasicInfoActivity sends the edited fields.
 */
class SaveMenuClickListener implements MenuItem.OnMenuItemClickListener {
	final StylistBasicInfoActivity activity;

	SaveMenuClickListener(StylistBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.hideKeyboard();
		activity.submitUpdate();
		return true;
	}
}
