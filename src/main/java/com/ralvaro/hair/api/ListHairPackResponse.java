/*
 * Holds the listHairPack.do reply: an error code, the list of StylePackage entries, paging values,
 * a timestamp and a mark. It is marked ResponseFlag(true). No JSONField annotations are used, so
 * fastjson matches JSON keys to the setter property names.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListHairPackResponse {

	private int error;
	private List<StylePackage> packageList;
	private int pre;
	private int page;
	/**
	 * Kept as a long, while ListGiftResponse keeps its total as an int.
	 */
	private long totalNumber;
	private long timeStamp;
	private long mark;

	/**
	 * Only the numeric fields are reset, to the same 0 Java would give them anyway. pre is not
	 * touched, and packageList stays null until setPackageList runs.
	 */
	public ListHairPackResponse() {
		error = 0;
		timeStamp = 0;
		totalNumber = 0;
		page = 0;
		mark = 0;
	}

	public int getError() {
		return error;
	}

	public long getMark() {
		return mark;
	}

	public List<StylePackage> getPackageList() {
		return packageList;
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

	public long getTotalNumber() {
		return totalNumber;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setPackageList(List<StylePackage> packageList) {
		this.packageList = packageList;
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

	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}
}
