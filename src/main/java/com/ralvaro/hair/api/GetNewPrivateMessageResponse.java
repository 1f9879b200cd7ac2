/*
 * Holds a batch of private messages along with the paging values page, pre, totalNumber, timeStamp
 * and mark, all 0 by default. Unlike several other responses here, it has no error field.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetNewPrivateMessageResponse {
	private int page = 0;
	private int pre = 0;
	private long timeStamp = 0;
	private long totalNumber = 0;
	private long mark = 0;
	/**
	 * Stays null until set, so getPms returns null when no messages were mapped.
	 */
	private List<PrivateMessage> pms = null;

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
