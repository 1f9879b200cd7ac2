package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.ui.view.LoadingDialog;

/**
 * The publish item of PublishBlogActivity: with a login, a network and valid input, publishing is asked for;
 * it goes out as soon as every photo is uploaded.
 */
class PublishMenuListener implements MenuItem.OnMenuItemClickListener {
	final PublishBlogActivity activity;

	PublishMenuListener(PublishBlogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (activity.checkLoginAndNetwork() && activity.validateContent()) {
			activity.hideKeyboard();
			activity.submitPending = true;
			LoadingDialog.getInstance().show(activity);
			activity.trySubmit();
		}
		return true;
	}
}
