/*
 * Holds the reply to a feed list call: an error code, the page of FeedItem entries and the paging
 * values page, pre, totalNumber, mark, orderType and timeStamp. Every field has a plain getter and
 * setter with no checks, and the class carries ResponseFlag with enabled set to true.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(enabled = true)
public class ListFeedResponse {
	private int error;
	private List<FeedItem> feedList;
	/**
	 * The explicit 0 matches the default a long field already gets, so an unset mark reads as 0.
	 */
	private long mark = 0L;
	private int orderType;
	private int page;
	private int pre;
	private long timeStamp;
	private long totalNumber;

	public ListFeedResponse() {
	}

	public int getError() {
		return error;
	}

	/**
	 * feedList stays null until setFeedList is called, so callers must check it before iterating.
	 */
	public List<FeedItem> getFeedList() {
		return feedList;
	}

	public long getMark() {
		return mark;
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPage() {
		return page;
	}

	public int getPre() {
		return pre;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public long getTotalNumber() {
		return totalNumber;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setFeedList(List<FeedItem> feedList) {
		this.feedList = feedList;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPre(int pre) {
		this.pre = pre;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}

	@Override
	public String toString() {
		return "ListFeedResponse [error=" + error + ", orderType=" + orderType
				+ ", timeStamp=" + timeStamp + ", feedList=" + feedList
				+ ", pre=" + pre + ", page=" + page + ", totalNumber="
				+ totalNumber + ", mark=" + mark + "]";
	}
}
