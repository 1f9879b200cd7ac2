/*
 * Holds one page of the user list: an error code, the paging fields pre, page and mark, the
 * orderType, a total count and a timestamp, and the users themselves as HairStylistInfoItem beans.
 * The paging and order fields have the same names and types as those set in
 * ListHairStylistRequest. Like LikeShowPostResponse, the class is marked with ResponseFlag(true).
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value=true)
public class ListHairStylistResponse {
	private int error;
	private int pre;
	private int orderType;
	private int page;
	/**
	 * totalNumber is a long here, while ListEditorChoiceTopicResponse keeps its total as an int.
	 */
	private long totalNumber;
	private long mark;
	private long timeStamp;

	/**
	 * The list stays null until set. Each entry is a HairStylistInfoItem, so a single user can be
	 * placed into a Parcel on its own.
	 */
	private List<HairStylistInfoItem> userList;

	public int getError() {
		return error;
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

	public List<HairStylistInfoItem> getUserList() {
		return userList;
	}

	public void setError(int error) {
		this.error = error;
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

	public void setUserList(List<HairStylistInfoItem> userList) {
		this.userList = userList;
	}

}
