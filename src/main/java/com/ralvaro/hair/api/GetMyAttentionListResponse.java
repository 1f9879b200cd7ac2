/*
 * Receives one page of the attention list: an error code, paging values and the user entries as
 * HairStylistInfoItem objects. Its mark is the same-named value that GetMyAttentionListRequest's
 * three-argument Builder accepts.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetMyAttentionListResponse {
	private int error = 0;
	private long timeStamp = 0;
	private int page = 0;
	private int pre = 0;
	/**
	 * A long here, while page and pre are ints.
	 */
	private long totalNumber = 0;
	private long mark = 0;
	/**
	 * Stays null until set, so getUserList returns null when no entries were mapped.
	 */
	private List<HairStylistInfoItem> userList = null;

	public int getError() {
		return error;
	}

	public long getMark() {
		return mark;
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

	public List<HairStylistInfoItem> getUserList() {
		return userList;
	}

	public void setError(int error) {
		this.error = error;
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

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}

	public void setUserList(List<HairStylistInfoItem> userList) {
		this.userList = userList;
	}

}
