package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.publish.PublishObserver;

/**
 * A reply (mode 2) published to one of WorkDetailActivity's loaded works, i.e. a new comment on
 * it, loads that work's comments again.
 */
class WorkCommentPublishListener implements PublishObserver {
	final WorkDetailActivity activity;

	WorkCommentPublishListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPublished(int mode, long forumId, long postId) {
		if (mode == 2 && activity.workCache.containsKey(postId)) {
			activity.requestedCommentIds.remove(Integer.valueOf(Long.valueOf(postId).hashCode()));
			activity.requestComments(postId, 0, 0, 0);
		}
	}
}
