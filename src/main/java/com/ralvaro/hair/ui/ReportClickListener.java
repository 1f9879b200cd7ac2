package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.view.View;

import com.ralvaro.hair.api.Comment;

/**
 * The comment menu's report button. The api layer has no request that reports a comment, so it
 * only closes the menu.
 */
class ReportClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;
	final Comment comment;
	final Dialog dialog;

	ReportClickListener(FeatureTopicDetailActivity activity, Comment comment, Dialog dialog) {
		this.activity = activity;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
