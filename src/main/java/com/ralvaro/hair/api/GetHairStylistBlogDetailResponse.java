/*
 * Holds the result of getHairStylistBlogDetail.do: an error code, the blog as a BlogItem, a list
 * of BlogCommentItem comments, and the paging values timeStamp, pre, totalNumber, page and mark.
 * The class is marked ResponseFlag(enabled = true).
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(enabled = true)
public class GetHairStylistBlogDetailResponse {

	/**
	 * Only error has an explicit initializer; blog and comments stay null until set.
	 */
	private int error = 0;
	private long timeStamp;
	private BlogItem blog;
	private int pre;
	/**
	 * The property is named comments; no JSON name is set on it.
	 */
	private List<BlogCommentItem> comments;
	private int totalNumber;
	private int page;
	private long mark;

	public BlogItem getBlog() {
		return blog;
	}

	public List<BlogCommentItem> getComments() {
		return comments;
	}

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
	
	public int getTotalNumber() {
		return totalNumber;
	}
	
	public void setBlog(BlogItem blog) {
		this.blog = blog;
	}
	
	public void setComments(List<BlogCommentItem> comments) {
		this.comments = comments;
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
	
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	/**
	 * Prints every field, nesting BlogItem.toString and each comment's toString. The comments
	 * appear under the label commentList.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GetHairStylistBlogDetailResponse [error=");
		builder.append(error);
		builder.append(", timeStamp=");
		builder.append(timeStamp);
		builder.append(", blog=");
		builder.append(blog);
		builder.append(", pre=");
		builder.append(pre);
		builder.append(", commentList=");
		builder.append(comments);
		builder.append(", totalNumber=");
		builder.append(totalNumber);
		builder.append(", page=");
		builder.append(page);
		builder.append(", mark=");
		builder.append(mark);
		builder.append("]");
		return builder.toString();
	}
	
}
