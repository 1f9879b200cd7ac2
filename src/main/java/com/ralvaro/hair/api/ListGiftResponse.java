/*
 * Holds one listGift.do reply page: an error code, paging counters, a mark and the list of
 * GiftBean items. It is marked ResponseFlag(true).
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListGiftResponse {
	/**
	 * These counters are package-private with public setters, so fastjson fills them through the
	 * setters. Any value missing from the reply stays 0.
	 */
	int error = 0;
	int page = 0;
	int pre = 0;
	int totalNumber = 0;
	long mark = 0; // 时间戳
	/**
	 * Null until setGiftList runs. Its items are GiftBean objects, so they can be put into a
	 * Parcel one at a time.
	 */
	private List<GiftBean> giftList = null;

	public int getError() {
		return error;
	}

	@JSONField(name = "giftList")
	public List<GiftBean> getGiftList() {
		return giftList;
	}

	/**
	 * Returned as a long, the same type the mark parameter of ListGiftRequest.Builder takes.
	 */
	public long getMark() {
		return mark;
	}

	public int getPage() {
		return page;
	}

	public int getPre() {
		return pre;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name = "giftList")
	public void setGiftList(List<GiftBean> giftList) {
		this.giftList = giftList;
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

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
}
