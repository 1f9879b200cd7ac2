/*
 * Decoded reply of the special-topic listing, with the same paging layout as the related-topics
 * reply but carrying ListSpeTopicResponse$SpeTopic entries. Paging values, the error code and the
 * list are bound to JSON keys through @JSONField, while the time stamp uses default naming.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListSpeTopicResponse {
	private int error;
	private long mark;
	private int page;
	private int pre;
	private int totalNumber;
	/**
	 * Null until the setter runs, so a reply without the key yields null, not an empty list.
	 */
	private List<ListSpeTopicResponse$SpeTopic> speTopicList = null;
	private long timeStamp = 0;


	@JSONField(name = "error")
	public int getError() {
		return this.error;
	}

	@JSONField(name = "mark")
	public long getMark() {
		return this.mark;
	}

	@JSONField(name = "page")
	public int getPage() {
		return this.page;
	}

	@JSONField(name = "pre")
	public int getPre() {
		return this.pre;
	}

	@JSONField(name = "speTopicList")
	public List<ListSpeTopicResponse$SpeTopic> getSpeTopicLists() {
		return speTopicList;
	}

	public long getTimeStamp() {
		return this.timeStamp;
	}

	@JSONField(name = "totalNumber")
	public int getTotalNumber() {
		return this.totalNumber;
	}

	@JSONField(name = "error")
	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name = "mark")
	public void setMark(long mark) {
		this.mark = mark;
	}

	@JSONField(name = "page")
	public void setPage(int page) {
		this.page = page;
	}

	@JSONField(name = "pre")
	public void setPre(int pre) {
		this.pre = pre;
	}

	@JSONField(name = "speTopicList")
	public void setSpeTopicLists(List<ListSpeTopicResponse$SpeTopic> SpeTopicList) {
		this.speTopicList = SpeTopicList;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@JSONField(name = "totalNumber")
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
}
