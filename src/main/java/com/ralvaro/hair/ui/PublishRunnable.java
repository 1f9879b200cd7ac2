package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.publish.PublishItem;

/**
 * Runs on the UI thread when FeedListActivity hears of a publish going on: the feed is loaded
 * again from its first page, so the new entry shows.
 */
class PublishRunnable implements Runnable {
	final FeedListActivity activity;
	final PublishItem item;

	PublishRunnable(FeedListActivity activity, PublishItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void run() {
		activity.pageMark = 0L;
		activity.loadFeed();
	}
}
