package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The views of one work's page in WorkDetailActivity: the work's details above the list of its
 * comments.
 */
class WorkViewHolder {
	final View header;
	final WorkCommentAdapter commentAdapter;

	WorkViewHolder(View header, WorkCommentAdapter commentAdapter) {
		this.header = header;
		this.commentAdapter = commentAdapter;
	}
}
