package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.ShowItem;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;

/**
 * Likes a show once. A signed-out user is asked to sign in first (request code 1, after which the
 * list is redrawn).
 */
class ShowOffLikeClickListener implements View.OnClickListener {

	final ShowOffViewAdapter adapter;
	final ShowItem item;

	ShowOffLikeClickListener(ShowOffViewAdapter adapter, ShowItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.getInstance().isLoggedIn()) {
			LoginDialogActivity.start(adapter.activity, 1);
			return;
		}
		if (adapter.likedIds.add(item.getPostId())) {
			adapter.activity.showLoader.likeShow(adapter.activity.handler, item.getPostId());
			item.setLikeNum(item.getLikeNum() + 1);
			adapter.notifyDataSetChanged();
		}
	}
}
