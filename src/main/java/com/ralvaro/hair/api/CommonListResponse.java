/*
 * Common header of a list response. It holds an error code and message plus the list fields pre,
 * mark, timeStamp and totalNumber, each with a plain getter and setter.
 */
package com.ralvaro.hair.api;

public class CommonListResponse {
	
	//错误码
	private int error;
	
	//错误string
	private String errorString;
	
	/**
	 * The numbers start at 0 and errorString at null until their setters run. Nothing here reads
	 * or checks them.
	 */
	private int pre;
	
	private long mark;
	
	private long timeStamp;
	
	private int totalNumber;

	public int getError() {
		return error;
	}

	public String getErrorString() {
		return errorString;
	}

	public long getMark() {
		return mark;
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

	public void setError(int error) {
		this.error = error;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public void setMark(long mark) {
		this.mark = mark;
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
}
