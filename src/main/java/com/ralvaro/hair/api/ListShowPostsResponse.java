/*
 * Holds one page of ShowItem entries with page, pre, mark, totalNumber and timeStamp through plain
 * getter and setter pairs. No JSONField names are set, so fastjson derives property names from the
 * accessor names alone.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListShowPostsResponse {

	private int page;

	private long timeStamp;

	private int pre;

	private long totalNumber;

	/**
	 * Null until setThreads runs.
	 */
	private List<ShowItem> threads;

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

	public List<ShowItem> getThreads() {
		return threads;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public long getTotalNumber() {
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

	public void setThreads(List<ShowItem> threads) {
		this.threads = threads;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}
}
