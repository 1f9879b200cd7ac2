/*
 * Holds one page of PrivateMessage results with the same paging fields as ListMySessionResponse,
 * through plain getter and setter pairs. The fields have no initializers, but Java still starts
 * them at zero and null.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListPrivateMessageResponse {
	
	private int page;
	
	private long timeStamp;
	
	private int pre;
	
	private long totalNumber;
	
	/**
	 * Null until setPms runs.
	 */
	private List<PrivateMessage> pms;
	
	private long mark;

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
