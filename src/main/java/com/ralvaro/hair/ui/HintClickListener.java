package com.ralvaro.hair.ui;

import android.view.View;

/**
 * A tap on the comment hint puts it away.
 */
class HintClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;
	final View hintView;

	HintClickListener(FeatureTopicDetailActivity activity, View hintView) {
		this.activity = activity;
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		hintView.setVisibility(View.GONE);
	}
}
