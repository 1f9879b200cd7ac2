/*
 * Decoded notification-list reply, flagged with @ResponseFlag(true), holding a time stamp, a list
 * of NotificationBean entries, a total and a paging mark. The list pair is bound to the key
 * notificationList via @JSONField; the other fields use default naming.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(true)
public class NotificationListResponse {
	private long timeStamp;
	private List<NotificationBean> notificationList;
	private long totalNumber;
	private long mark;

	public long getMark() {
		return mark;
	}

	@JSONField(name="notificationList")
	public List<NotificationBean> getNotifications() {
		return this.notificationList;
	}

	public long getTimeStamp() {
		return this.timeStamp;
	}
	public long getTotalNumber() {
		return totalNumber;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	@JSONField(name="notificationList")
	public void setNotifications(List<NotificationBean> notifications) {
		this.notificationList = notifications;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}

	@Override
	public String toString() {
		// Prints only the time stamp and the list, leaving out mark and totalNumber.
		return "NotificationListResponse [timeStamp=" + timeStamp + ", notifications=" + notificationList + "]";
	}
	
}
