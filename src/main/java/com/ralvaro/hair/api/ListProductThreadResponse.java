/*
 * Holds one page of product posts. The nested ProductPost carries a post's text, forum, floor
 * number, thread, reply and info ids, and its author as a HairStylistInfoItem. The outer class
 * wraps a list of posts with error, page, pre, totalNumber and mark. Unlike the other response
 * classes here, it carries no ResponseFlag annotation.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListProductThreadResponse {

	public static class ProductPost {

		private String content = "";
		private long forumId = 0;
		private int floorNum = 0;
		/**
		 * Has no initializer, so it stays null until setUser runs, while the other fields start at
		 * an empty string or zero.
		 */
		private HairStylistInfoItem user;
		private long threadId = 0;
		private long replyId = 0;
		private long infoId = 0;

		public String getContent() {
			return content;
		}

		public int getFloorNum() {
			return floorNum;
		}

		public long getForumId() {
			return forumId;
		}

		public long getInfoId() {
			return infoId;
		}

		public long getReplyId() {
			return replyId;
		}

		public long getThreadId() {
			return threadId;
		}

		/**
		 * The JSONField name matches the accessor's derived name, so it only makes the binding to
		 * the key user explicit.
		 */
		@JSONField(name = "user")
		public HairStylistInfoItem getUser() {
			return user;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setFloorNum(int floorNum) {
			this.floorNum = floorNum;
		}

		public void setForumId(long forumId) {
			this.forumId = forumId;
		}

		public void setInfoId(long infoId) {
			this.infoId = infoId;
		}

		public void setReplyId(long replyId) {
			this.replyId = replyId;
		}

		public void setThreadId(long threadId) {
			this.threadId = threadId;
		}

		@JSONField(name = "user")
		public void setUser(HairStylistInfoItem user) {
			this.user = user;
		}

	}

	/**
	 * These fields have no access modifier, unlike the list, and are reached through the public
	 * accessors.
	 */
	int error = 0;
	int page = 0;
	int pre = 0;
	int totalNumber = 0;
	long mark = 0;

	/**
	 * Null until setProductThreadList runs, so callers must check it before iterating.
	 */
	private List<ProductPost> productThreadList = null;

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

	/**
	 * The method name already yields productThreadList, so the annotation repeats the key rather
	 * than changing it.
	 */
	@JSONField(name = "productThreadList")
	public List<ProductPost> getProductThreadList() {
		return productThreadList;
	}

	public int getTotalNumber() {
		return totalNumber;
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

	@JSONField(name = "productThreadList")
	public void setProductThreadList(List<ProductPost> productThreadList) {
		this.productThreadList = productThreadList;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

}
