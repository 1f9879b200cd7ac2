/*
 * Closes the comment menu, shows the loading dialog and sends a TopicActionRequest of the COMMENT
 * type that targets this comment's id. The activity's reportCallback and reportListener receive
 * the server's answer or the failure.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.view.View;

import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.network.request.ActionType;
import com.ralvaro.hair.network.request.TopicActionRequest;

/**
 * The comment menu's report button: closes the menu and reports the comment.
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
		activity.loadingDialog.show(activity);
		activity.requestManager.send(new TopicActionRequest(activity.reportCallback,
				activity.reportListener).setType(ActionType.COMMENT.code)
				.setTargetId(comment.getCommentId()));
	}
}
