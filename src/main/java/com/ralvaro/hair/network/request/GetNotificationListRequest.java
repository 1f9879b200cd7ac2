package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.NotificationListResponse;

/**
 * One page of the signed-in user's notifications of one type; the endpoint of
 * NotificationListRequest, with the type as an extra param.
 */
@ApiPath(value = "notificationList.do")
@LoginRequired(value = true)
public class GetNotificationListRequest extends CallbackRequest<NotificationListResponse> {

	@RequestParam(value = "mark")
	long mark = 0;

	@RequestParam(value = "pre")
	int pre = 20;

	@RequestParam(value = "type")
	int type;

	public GetNotificationListRequest(ResponseCallback<NotificationListResponse> callback, v errorListener) {
		super(callback, errorListener, NotificationListResponse.class);
	}

	public GetNotificationListRequest setCursor(long mark) {
		this.mark = mark;
		return this;
	}

	public GetNotificationListRequest setType(int type) {
		this.type = type;
		return this;
	}
}
