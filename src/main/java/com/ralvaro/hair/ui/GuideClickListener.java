package com.ralvaro.hair.ui;

import android.view.View;

/**
 * A tap on WorkDetailActivity's guide closes it.
 */
class GuideClickListener implements View.OnClickListener {
	final WorkDetailActivity activity;

	GuideClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissGuidePopup();
	}
}
