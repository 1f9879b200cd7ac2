/*
 * Holds one page of blogs from getBlogLoveList.do, together with the paging values timeStamp,
 * totalNumber, mark, page and pre. The class is marked ResponseFlag(enabled = true), and fastjson
 * fills it through the setters.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(enabled = true)
public class GetBlogLoveListResponse {

	private long timeStamp;
	private int totalNumber;
	private long mark;
	private int page;
	private int pre;
	private List<BlogItem> blogs;

	/**
	 * The list is bound to the JSON key blogList on both the getter and the setter, so the field
	 * name blogs is not used as a key.
	 */
	@JSONField(name="blogList")
	public List<BlogItem> getBlogs() {
		return blogs;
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

	@JSONField(name="blogList")
	public void setBlogs(List<BlogItem> blogs) {
		this.blogs = blogs;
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
	 * Prints page, the whole blog list through each BlogItem's toString, then the paging values.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GetMyBlogListResponse [page=");
		builder.append(page);
		builder.append(", blogs=");
		builder.append(blogs);
		builder.append(", timeStamp=");
		builder.append(timeStamp);
		builder.append(", totalNumber=");
		builder.append(totalNumber);
		builder.append(", pre=");
		builder.append(pre);
		builder.append(", mark=");
		builder.append(mark);
		builder.append("]");
		return builder.toString();
	}
	
}
