/*
 * Calls PostDetailActivity.refreshReplies when a publish event for this post arrives.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.publish.PublishObserver;

/**
 * A reply to this post reloads its replies.
 */
class PostPublishObserver implements PublishObserver {
	final PostDetailActivity activity;

	PostPublishObserver(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPublished(int mode, long forumId, long postId) {
		// Only modes 2 and 3 for this screen's postId count; any other mode or post is ignored.
		if ((mode == 2 || mode == 3) && postId == activity.postId) {
			activity.refreshReplies();
		}
	}
}
