/*
 * Holds one listMyGiftOrder.do reply page: an error code, paging counters, mark and timeStamp, and
 * the list of OrderBean entries. It is marked ResponseFlag(true). Numeric fields that the reply
 * omits stay 0, and the list stays null.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListMyGiftOrderResponse {
	private int error;
	private int pre;
	private int page;
	private int totalNumber;
	/**
	 * mark is a long, as ListMyGiftOrderRequest takes it, so it is passed back without loss.
	 */
	private long mark; // 用一个标志，记录到哪里
	/**
	 * Kept apart from mark, so a reply can carry a server timestamp that differs from the paging
	 * position.
	 */
	private long timeStamp;
	private List<OrderBean> giftOrderList = null;

	public int getError() {
		return error;
	}

	/**
	 * The explicit JSON name binds this property to the "giftOrderList" key on read and on write.
	 */
	@JSONField(name = "giftOrderList")
	public List<OrderBean> getGiftOrderList() {
		return giftOrderList;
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

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name = "giftOrderList")
	public void setGiftOrderList(List<OrderBean> giftOrderList) {
		this.giftOrderList = giftOrderList;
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

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
}
