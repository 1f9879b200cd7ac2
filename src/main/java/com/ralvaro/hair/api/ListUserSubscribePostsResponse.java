/*
 * Decoded reply of the subscribed-posts listing: paging mark, page size, total, time stamp and two
 * thread lists. Only the two list pairs use @JSONField, which binds getThreads and setThreads to
 * the key threadList despite the differing method name. The other fields use fastjson's default
 * naming.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListUserSubscribePostsResponse {
	private long mark;
	private int pre;
	/**
	 * Neither list has an initial value, so both are null when the reply omits them.
	 */
	private List<ThreadResponse> threadList;
	private long timeStamp;
	private List<ThreadResponse> topThreadList;
	private int totalNumber;

	public long getMark() {
		return mark;
	}

	public int getPre() {
		return pre;
	}

	@JSONField(name = "threadList")
	public List<ThreadResponse> getThreads() {
		return threadList;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	@JSONField(name = "topThreadList")
	public List<ThreadResponse> getTopThreadList() {
		return topThreadList;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setPre(int pre) {
		this.pre = pre;
	}

	@JSONField(name = "threadList")
	public void setThreads(List<ThreadResponse> threadList) {
		this.threadList = threadList;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@JSONField(name = "topThreadList")
	public void setTopThreadList(List<ThreadResponse> topThreadList) {
		this.topThreadList = topThreadList;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

}
