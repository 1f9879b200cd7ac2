/*
 * Adds a feed list to what CommonListResponse holds; feedList stays null until setFeedList is
 * called.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class MyProductFeedsResponse extends CommonListResponse {
	private List<FeedBean> feedList = null;

	public List<FeedBean> getFeedList() {
		return feedList;
	}

	public void setFeedList(List<FeedBean> feedList) {
		this.feedList = feedList;
	}
}
