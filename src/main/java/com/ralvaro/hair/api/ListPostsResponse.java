/*
 * Holds one page of thread results: the normal threads and the top threads as two separate lists
 * of ThreadResponse, with page, pre, mark, totalNumber and timeStamp. The thread accessors are
 * named differently from the fields, so fastjson JSONField annotations bind them to the JSON keys
 * threadList and topThreadList. toString prints every field, including both lists.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListPostsResponse {
	
	private int page;
	private long timeStamp;
	private int pre;
	/**
	 * Declared as int here, while the session and private message responses use long for the same
	 * value.
	 */
	private int totalNumber;
	private List<ThreadResponse> threadList;
	private List<ThreadResponse> topThreadList;
	
	private long mark;
	
	public long getMark() {
		return mark;
	}
	
	public int getPage() {
		return page;
	}
	
	public int getPre() {
		return pre;
	}
	
	/**
	 * Without this name, fastjson would derive the key threads from getThreads, and the threadList
	 * value would not be bound to this accessor.
	 */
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
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setPre(int pre) {
		this.pre = pre;
	}
	
	@JSONField(name = "threadList")
	public void setThreads(List<ThreadResponse> threads) {
		this.threadList = threads;
	}
	
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	@JSONField(name = "topThreadList")
	public void setTopThreadList(List<ThreadResponse> topThreads) {
		this.topThreadList = topThreads;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	/**
	 * Labels the two lists threads and topThreads rather than by their JSON key names.
	 */
	@Override
	public String toString() {
		return "ListPostsResponse [page=" + page + ", timeStamp=" + timeStamp
				+ ", pre=" + pre + ", totalNumber=" + totalNumber
				+ ", threads=" + threadList + ", topThreads=" + topThreadList
				+ ", mark=" + mark + "]";
	}
	
}
