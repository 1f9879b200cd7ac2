package com.ralvaro.hair.ui;

import android.view.View;

/**
 * "Edit works" on the user's own HairStylistProfileActivity opens the grid of the works, where
 * they are edited.
 */
class EditWorksClickListener implements View.OnClickListener {
	final HairStylistProfileActivity activity;

	EditWorksClickListener(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HairstylistWorkListActivity.start(activity, activity.stylistId);
	}
}
