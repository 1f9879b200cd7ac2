/*
 * Decoded reply of the video-topic listing, with the same paging layout as the special-topic
 * reply: error code, mark, page, pre, total count, a time stamp and a list of
 * ListVideoTopicResponse$VideoTopic entries. Each annotated pair is bound to the JSON key named in
 * @JSONField, and the time stamp pair maps by fastjson's default naming.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListVideoTopicResponse {
	/**
	 * These are primitives, so a key missing from the reply leaves its value at 0.
	 */
	private int error;
	private long mark;
	private int page;
	private int pre;
	private int totalNumber;
	/**
	 * Null until the setter runs, so callers must handle a reply without videoTopicList.
	 */
	private List<ListVideoTopicResponse$VideoTopic> videoTopicList = null;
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

	public long getTimeStamp() {
		return timeStamp;
	}

	@JSONField(name = "totalNumber")
	public int getTotalNumber() {
		return this.totalNumber;
	}

	@JSONField(name = "videoTopicList")
	public List<ListVideoTopicResponse$VideoTopic> getVideoTopicList() {
		return this.videoTopicList;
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

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@JSONField(name = "totalNumber")
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	@JSONField(name = "videoTopicList")
	public void setVideoTopicList(List<ListVideoTopicResponse$VideoTopic> videoTopicList) {
		this.videoTopicList = videoTopicList;
	}

}
