/*
 * Holds one page of reservation results as read back from the server: an error code, the page's
 * items, and the paging values page, pre, mark and totalNumber. Its plain getter and setter pairs
 * let it be filled one field at a time as a bean.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListReservationResponse {
	private int error;
	private List<ReservationItem> list;
	/**
	 * mark is a long, like totalNumber, so paging marks beyond the int range still fit.
	 */
	private long mark;
	private int page;
	private int pre;
	private long totalNumber;
	public int getError() {
		return error;
	}
	public List<ReservationItem> getList() {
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
	public long getTotalNumber() {
		return totalNumber;
	}
	public void setError(int error) {
		this.error = error;
	}
	public void setList(List<ReservationItem> list) {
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
	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}
	
}
