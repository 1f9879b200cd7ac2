/*
 * Takes the comment and the menu dialog it came from. It closes that dialog and shows the screen's
 * loading dialog, then sends a delete request for the comment's id.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.view.View;

import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.network.request.DeleteCommentRequest;

/**
 * The comment menu's delete button: closes the menu and deletes the comment.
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
		activity.loadingDialog.show(activity);
		// Replies go to the screen's shared deleteCallback and menuListener, not to this listener.
		activity.requestManager.send(new DeleteCommentRequest(activity.deleteCallback,
				activity.menuListener).setCommentId(comment.getCommentId()));
	}
}
