package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.UserResponse;

/**
 * Opens the page of the user who posted a show.
 */
class ShowOffAvatarClickListener implements View.OnClickListener {

	final ShowOffListActivity activity;
	final UserResponse user;

	ShowOffAvatarClickListener(ShowOffListActivity activity, UserResponse user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		UserPageActivity.start(activity, user);
	}
}
