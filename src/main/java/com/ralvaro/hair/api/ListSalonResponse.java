/*
 * Holds one page of salon results with its error code, paging values, order type and a timestamp.
 * Getter and setter pairs let it be filled as a bean.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListSalonResponse {
	private int error;
	private int page;
	
	/**
	 * This list is null until it is set; toString prints it through the list's own toString.
	 */
	private List<SalonItem> salonList;
	
	/**
	 * Here totalNumber is an int, while mark stays a long.
	 */
	private int totalNumber;
	
	private long mark;
	private int pre;
	private int orderType;
	
	
	private long timeStamp;
	
	public int getError() {
		return error;
	}
	public long getMark() {
		return mark;
	}
	public int getOrderType() {
		return orderType;
	}
	public int getPage() {
		return page;
	}
	public int getPre() {
		return pre;
	}
	public List<SalonItem> getSalonList() {
		return salonList;
	}
	public long getTimeStamp() {
		return timeStamp;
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
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setPre(int pre) {
		this.pre = pre;
	}
	public void setSalonList(List<SalonItem> salonList) {
		this.salonList = salonList;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	/**
	 * Leaves out error and orderType, so two responses can print alike while differing in those
	 * values.
	 */
	@Override
	public String toString() {
		return "ListSalonResponse [page=" + page + ", timeStamp=" + timeStamp
				+ ", salonList=" + salonList + ", totalNumber=" + totalNumber
				+ ", pre=" + pre + ", mark=" + mark + "]";
	}

	
}
