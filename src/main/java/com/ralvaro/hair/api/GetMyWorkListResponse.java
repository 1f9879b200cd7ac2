/*
 * Holds one page of a user's works plus the paging state; the list field is bound to the wire name
 * workList.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetMyWorkListResponse {

	private int page;
	
	/**
	 * Here JSONField sits on the field rather than on the accessors, as it does in
	 * GetMyBlogListResponse; getList and setList on their own would imply the property name list.
	 */
	@JSONField(name = "workList")
	private List<WorkResponse> list;
	
	private long timeStamp;

	private int pre;
	
	private int totalNumber ;
	
	private long mark;

	public List<WorkResponse> getList() {
		return list;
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

	public void setList(List<WorkResponse> list) {
		this.list = list;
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
	 * Produces one line such as page: 1;timeStamp: 0;pre:20;totalNumber:3;mark:0;list[...], with
	 * no separator between the word list and its value.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("page: " + page + ";timeStamp: " + timeStamp + 
				";pre:" + pre + ";totalNumber:" + totalNumber).
		append(";mark:" + mark + ";list" + list);
		return builder.toString();
	}

}
