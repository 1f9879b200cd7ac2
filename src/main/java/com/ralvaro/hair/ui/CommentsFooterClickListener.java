package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer asks for the next page.
 */
class CommentsFooterClickListener implements View.OnClickListener {
	final UserForumCommentsActivity activity;

	CommentsFooterClickListener(UserForumCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.loadData();
	}
}
