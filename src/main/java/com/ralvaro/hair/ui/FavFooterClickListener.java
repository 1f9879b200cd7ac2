package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer asks for the next page.
 */
class FavFooterClickListener implements View.OnClickListener {
	final UserFavPostsActivity activity;

	FavFooterClickListener(UserFavPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.loadData();
	}
}
