package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.view.View;

import com.ralvaro.hair.api.Comment;

/**
 * The comment menu's delete button. The api layer has no request that deletes a comment, so it
 * only closes the menu.
 */
class DeleteClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;
	final Comment comment;
	final Dialog dialog;

	DeleteClickListener(FeatureTopicDetailActivity activity, Comment comment, Dialog dialog) {
		this.activity = activity;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
