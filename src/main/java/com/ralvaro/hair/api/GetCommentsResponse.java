/*
 * Holds one page of comment replies along with its paging values: page number, page size pre,
 * total count, timestamp and mark. GetCommentsRequest describes mark as the value used to avoid
 * fetching the same data twice.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

/**
 * @description:获取评论列表返回参数类
 * 
 */

@ResponseFlag(value = true)
public class GetCommentsResponse {

	/**
	 * These defaults mirror the request side: page 1 and 20 per page match GetCommentsRequest's
	 * page and pre defaults.
	 */
	private int page = 1;
	private long timeStamp = 0;
	private int pre = 20;
	private int totalNumber = 1;
	private long mark = 0;
	/**
	 * Stays null until set, so a response without replies returns null from getReplies rather than
	 * an empty list.
	 */
	private List<ReplyResponse> replies = null;

	public long getMark() {
		return mark;
	}

	public int getPage() {
		return this.page;
	}

	public int getPre() {
		return this.pre;
	}

	public List<ReplyResponse> getReplies() {
		return this.replies;
	}

	public long getTimeStamp() {
		return this.timeStamp;
	}

	public int getTotalNumber() {
		return this.totalNumber;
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

	public void setReplies(List<ReplyResponse> replies) {
		this.replies = replies;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	@Override
	public String toString() {
		// The reply list is printed through its own toString, so long pages produce long output.
		return "GetCommentsResponse [page=" + page + ", timeStamp=" + timeStamp
				+ ", pre=" + pre + ", totalNumber=" + totalNumber + ", mark="
				+ mark + ", replies=" + replies + "]";
	}

}
