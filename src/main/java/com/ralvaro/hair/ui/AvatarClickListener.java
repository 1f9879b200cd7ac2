package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The avatar in ProfileActivity's header opens the signed-in user's profile, or the login for a
 * guest.
 */
class AvatarClickListener implements View.OnClickListener {
	final ProfileActivity activity;

	AvatarClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long uid = activity.sessionManager.getUid();
		if (uid > 0) {
			UserProfileActivity.start(activity, uid, false);
		} else {
			LoginActivity.start(activity, 5, "ProfileActivity");
		}
	}
}
