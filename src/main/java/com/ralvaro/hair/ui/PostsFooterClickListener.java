package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer asks for the next page.
 */
class PostsFooterClickListener implements View.OnClickListener {
	final UserForumPostsActivity activity;

	PostsFooterClickListener(UserForumPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.loadData();
	}
}
