package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.session.UserSession;

/**
 * The publish menu item opens the new post form for this forum, or the login screen first.
 */
class PublishMenuClickListener implements MenuItem.OnMenuItemClickListener {
	final ForumActivity activity;

	PublishMenuClickListener(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (UserSession.getInstance().isLoggedIn()) {
			PublishActivity.startNewPost(activity, activity.forumId, null);
		} else {
			LoginActivity.start(activity, 1, "forum");
		}
		return true;
	}
}
