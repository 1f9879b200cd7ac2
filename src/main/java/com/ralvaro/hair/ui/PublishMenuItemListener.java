package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.ui.view.LoadingDialog;

/**
 * The publish item of PublishWorkActivity: with a login, a network and valid input, publishing is asked for;
 * it goes out as soon as every photo is uploaded.
 */
class PublishMenuItemListener implements MenuItem.OnMenuItemClickListener {
	final PublishWorkActivity activity;

	PublishMenuItemListener(PublishWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (activity.canPublish() && activity.validateInput()) {
			activity.hideKeyboard();
			activity.submitPending = true;
			LoadingDialog.getInstance().show(activity);
			activity.publishIfReady();
		}
		return true;
	}
}
