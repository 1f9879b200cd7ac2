package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListFeedRequest$Builder;
import com.ralvaro.hair.api.ListFeedResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Loads one page of FeedListActivity's feed, pre entries after the mark, for its FeedLoader:
 * msg_load_feed_success with the ListFeedResponse, or msg_load_feed_failure with the
 * HttpException (null when no response came).
 */
class FeedLoadTask implements Runnable {
	final FeedListActivity activity;
	final int pre;
	final long mark;
	final FeedLoader loader;

	FeedLoadTask(FeedListActivity activity, int pre, long mark, FeedLoader loader) {
		this.activity = activity;
		this.pre = pre;
		this.mark = mark;
		this.loader = loader;
	}

	@Override
	public void run() {
		try {
			ListFeedResponse response = HttpClient.getInstance(activity).execute(
					new ListFeedRequest$Builder(pre, mark).create(), ListFeedResponse.class);
			// arg1 1: the first page was asked for (mark 0), which replaces the entries
			MessageSender.sendMessage(loader, response != null ? R.id.msg_load_feed_success
					: R.id.msg_load_feed_failure, mark == 0L ? 1 : 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(loader, R.id.msg_load_feed_failure, 0, 0, e);
		}
	}
}
