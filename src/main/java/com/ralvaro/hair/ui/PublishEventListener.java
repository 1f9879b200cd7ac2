/*
 * Only publishes with mode 1 whose forumId equals this circle's forumId trigger a reload; all
 * others are ignored.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.publish.PublishObserver;

/**
 * A new post in this circle reloads its threads.
 */
class PublishEventListener implements PublishObserver {
	final CircleActivity activity;

	PublishEventListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPublished(int mode, long forumId, long postId) {
		if (mode == 1 && forumId == activity.forumId) {
			activity.postList.setRefreshing();
			// The offset is reset before switchOrder, so the reload in the current order starts
			// from the beginning.
			activity.resetOffset();
			activity.switchOrder(activity.currentOrder);
		}
	}
}
