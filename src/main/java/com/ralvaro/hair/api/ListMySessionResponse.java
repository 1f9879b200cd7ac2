/*
 * Carries one page of PrivateMessage entries with the paging values page, pre, mark, totalNumber
 * and timeStamp through plain getter and setter pairs; the numbers start at zero and the list at
 * null.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListMySessionResponse {
	
	private int page = 0;
	
	private long timeStamp = 0;
	
	private int pre = 0;
	
	private long totalNumber = 0;
	
	/**
	 * Stays null, not empty, until setPms is called, so callers must check it before iterating.
	 */
	private List<PrivateMessage> pms = null;
	
	private long mark = 0;

	public long getMark() {
		return mark;
	}

	public int getPage() {
		return page;
	}

	public List<PrivateMessage> getPms() {
		return pms;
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

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPms(List<PrivateMessage> pms) {
		this.pms = pms;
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
	
}
