/*
 * Holds a product-feed list reply. The list-wide fields come from CommonListResponse, and this
 * class adds only the FeedBean list.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <code>ListProductFeedResponse</code> 商品最新反馈列表响应
 */
public class ListProductFeedResponse extends CommonListResponse {

	public ListProductFeedResponse() {
		super();
	}

	/**
	 * The annotation is on the field itself and binds it to the "feedList" key. The list is null
	 * until set.
	 */
	@JSONField(name = "feedList")
	private List<FeedBean> feedList = null;

	public List<FeedBean> getFeedList() {
		return feedList;
	}

	public void setFeedList(List<FeedBean> feedList) {
		this.feedList = feedList;
	}

}
