/*
 * Holds a list of UgcDataBean entries with a mark and a time stamp. It extends no common response
 * base.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetUgcListResponse {

	private List<UgcDataBean> data;
	/**
	 * Primitive long, so it reads 0 when never set.
	 */
	private long mark;
	/**
	 * Starts at 0L, so the getter returns 0 rather than null until setTimeStamp is called. An
	 * explicit setTimeStamp(null) still makes it null.
	 */
	private Long timeStamp = 0L;

	public List<UgcDataBean> getData() {
		return data;
	}
	
	public long getMark() {
		return mark;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}

	public void setData(List<UgcDataBean> data) {
		this.data = data;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
}
