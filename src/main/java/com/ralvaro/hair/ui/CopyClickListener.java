/*
 * Holds the comment and the menu dialog it was opened from. The click copies that comment's
 * content, confirms with a toast, then closes the same dialog.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Copies the comment's text to the clipboard and closes the comment menu.
 */
class CopyClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;
	final Comment comment;
	final Dialog dialog;

	CopyClickListener(FeatureTopicDetailActivity activity, Comment comment, Dialog dialog) {
		this.activity = activity;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clip = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// setText puts plain text on the system clipboard, replacing what was there.
		clip.setText(comment.getContent());
		ToastUtil.show(activity, R.string.answer_copied);
		dialog.dismiss();
	}
}
