/*
 * Plain bean for one page of the work list: paging values (page, page size, total, mark, time
 * stamp) plus the list of works and the list of activity items, each read and written through
 * getters and setters.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class WorkListResponse {
	private int page = 1;

	private long timeStamp = 0;

	private int pre = 20;

	private int totalNumber = 1;

	private long mark = 0;

	/**
	 * Both lists stay null until their setters run, so callers reading them must handle null.
	 */
	private List<WorkResponse> works = null;
	
	private List<ActivityItem> activityList = null;

	public List<ActivityItem> getActivityList() {
		return activityList;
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

	public List<WorkResponse> getWorks() {
		return works;
	}

	public void setActivityList(List<ActivityItem> activityList) {
		this.activityList = activityList;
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

	public void setWorks(List<WorkResponse> works) {
		this.works = works;
	}

	/**
	 * The text shows the paging fields and works but leaves out activityList.
	 */
	@Override
	public String toString() {
		return "WorkListResponse [page=" + page + ", timeStamp=" + timeStamp
				+ ", pre=" + pre + ", totalNumber=" + totalNumber + ", mark="
				+ mark + ", works=" + works + "]";
	}

}
