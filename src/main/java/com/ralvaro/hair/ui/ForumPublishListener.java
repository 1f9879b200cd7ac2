/*
 * Reacts to a publish event only when mode is 1 and forumId is the forum that ForumActivity shows;
 * every other event is ignored.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.publish.PublishObserver;

/**
 * A new post in this forum reloads the thread list.
 */
class ForumPublishListener implements PublishObserver {
	final ForumActivity activity;

	ForumPublishListener(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPublished(int mode, long forumId, long postId) {
		if (mode == 1 && forumId == activity.forumId) {
			activity.listView.setRefreshing();
			// Paging is reset before switchTab so the current tab reloads from its first page
			// instead of fetching the next one.
			activity.resetPaging();
			activity.switchTab(activity.currentTab);
		}
	}
}
