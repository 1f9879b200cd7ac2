package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the comment has, and offers sending only for a comment that is not
 * blank.
 */
class CommentTextWatcher implements TextWatcher {
	final FeatureTopicDetailActivity activity;

	CommentTextWatcher(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.commentCountView.setText(String.valueOf(s.length()));
		activity.sendButton.setEnabled(s.toString().trim().length() > 0);
	}
}
