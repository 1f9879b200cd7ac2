/*
 * Starts the reply screen with the loaded post's forum, id and owner, and sends a logged-out user
 * to LoginActivity instead.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.session.UserSession;

/**
 * Opens the reply form for the post, or the login screen first.
 */
class CommentButtonClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	CommentButtonClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.getInstance().isLoggedIn()) {
			LoginActivity.start(activity, 1, "postDetail");
			return;
		}
		ThreadResponse post = activity.post;
		// Nothing happens while the post has not loaded.
		if (post != null) {
			// A post with no user is replied to with owner id 0 and an empty owner name.
			long ownerId = post.getUser() == null ? 0 : post.getUser().getuID();
			String ownerName = post.getUser() == null ? "" : post.getUser().getUserName();
			PublishActivity.startReplyToPost(activity, post.getForumId(), null, post.getPostID(),
					ownerId, ownerName);
		}
	}
}
