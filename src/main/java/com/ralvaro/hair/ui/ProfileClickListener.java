package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

/**
 * Clicks in ProfileActivity's header and footer: settings, signing in as a guest, the try-hair
 * popup from the empty picture, and the next page from the footer.
 */
class ProfileClickListener implements View.OnClickListener {
	final ProfileActivity activity;

	ProfileClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.profile_setting:
			SettingActivity.start(activity);
			break;
		case R.id.profile_onlines:
			if (activity.sessionManager.getUid() == 0) {
				LoginActivity.start(activity, 5, "ProfileActivity");
			}
			break;
		case R.id.profile_default_pic_header:
			activity.popupWindow.showAsDropDown(v);
			break;
		case R.id.layout_footer_content:
			// The loading flag keeps a second tap from sending a second request.
			if (!activity.loading) {
				activity.loadMoreText.setVisibility(View.INVISIBLE);
				activity.loadMoreProgress.setVisibility(View.VISIBLE);
				activity.loadMore();
			}
			break;
		default:
			break;
		}
	}
}
