package com.ralvaro.hair.ui;

import android.view.View;

/**
 * A tap on the share panel outside its destinations closes it.
 */
class SharePanelClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	SharePanelClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissSharePopup();
	}
}
