package com.ralvaro.hair.ui;

/**
 * Reloads the post and its replies from the first page, in the current sort order.
 */
class RefreshRepliesTask implements Runnable {
	final PostDetailActivity activity;

	RefreshRepliesTask(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetPaging();
		activity.replyLoader.loadReplies(activity.postId, activity.replyId, activity.sortType,
				activity.pageOffset, 20, activity.lastReplyId, activity.replyCallback);
	}
}
