/*
 * Holds one page of a user's blog items plus the paging state; the blogs list is bound to the wire
 * name blogList.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetMyBlogListResponse {
    private int page;

    private List<BlogItem> blogs;

    private long timeStamp;

    private int totalNumber;

    private int pre;

    private long mark;

    /**
     * JSONField sits on both the getter and the setter, so the name blogList holds for writing and
     * reading alike; renaming only one side would split serialization from parsing.
     */
    @JSONField(name = "blogList")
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

	@JSONField(name = "blogList")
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
     * Prints blogs through List.toString, so each BlogItem appears through its own toString, and a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "GetMyBlogListResponse [page=" + page + ", blogs=" + blogs + ", timeStamp=" + timeStamp + ", totalNumber="
                + totalNumber + ", pre=" + pre + ", mark=" + mark + "]";
    }
    
}
