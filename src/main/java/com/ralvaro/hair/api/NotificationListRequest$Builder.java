/*
 * The request is created when the field is initialised, then the constructor stores mark and page
 * size; create returns that same instance.
 */
package com.ralvaro.hair.api;

public class NotificationListRequest$Builder {

	private NotificationListRequest request = new NotificationListRequest();

	public NotificationListRequest$Builder(int pre, long mark) {
		request.pre = pre;
		request.mark = mark;
	}

	public NotificationListRequest create() {
		return request;
	}
}
