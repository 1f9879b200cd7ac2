/*
 * Holds one page of product reviews. The nested ProductReview carries each review's author as a
 * HairStylistInfoItem, with its rating, text, creation time, id and PicResponse pictures. The
 * outer class wraps a list of reviews with error, page, pre, totalNumber and mark. fastjson
 * JSONField annotations fix the JSON keys for the object and list accessors.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListProductReviewResponse {

	/**
	 * Each field starts at an empty or zero value, except pics, which stays null until setPics
	 * runs.
	 */
	public static class ProductReview {

		private List<PicResponse> pics;
		private HairStylistInfoItem user = null;
		private int rating = 0;
		private String content = "";
		private long creationTime = 0;
		/**
		 * Typed as int, while the paging mark elsewhere in this class is long.
		 */
		private int reviewId = 0;
		
		public String getContent() {
			return content;
		}
		public long getCreationTime() {
			return creationTime;
		}
		@JSONField(name = "pics")
		public List<PicResponse> getPics() {
			return pics;
		}
		public int getRating() {
			return rating;
		}
		
		public int getReviewId() {
			return reviewId;
		}
		
		@JSONField(name = "user")
		public HairStylistInfoItem getUser() {
			return user;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCreationTime(long creationTime) {
			this.creationTime = creationTime;
		}
		@JSONField(name = "pics")
		public void setPics(List<PicResponse> pics) {
			this.pics = pics;
		}
		public void setRating(int rating) {
			this.rating = rating;
		}
		public void setReviewId(int reviewId) {
			this.reviewId = reviewId;
		}
		@JSONField(name = "user")
		public void setUser(HairStylistInfoItem user) {
			this.user = user;
		}

	}

	/**
	 * These fields have no access modifier, unlike the list below, and are reached through the
	 * public accessors.
	 */
	int error = 0;
	int page = 0;
	int pre = 0;
	int totalNumber = 0;
	long mark = 0;

	private List<ProductReview> productReviewList = null;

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
	 * The accessor is named for product threads, but the annotation binds it to the JSON key
	 * productReviewList; without it, fastjson would derive the key productThreadList from the
	 * method name.
	 */
	@JSONField(name = "productReviewList")
	public List<ProductReview> getProductThreadList() {
		return productReviewList;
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
	@JSONField(name = "productReviewList")
	public void setProductThreadList(List<ProductReview> productReviewList) {
		this.productReviewList = productReviewList;
	}
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

}
