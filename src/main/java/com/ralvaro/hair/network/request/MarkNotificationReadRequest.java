package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Sets the read status of all the signed-in user's notifications of one type.
 */
@ApiPath(value = "markNotificationRead.do")
@LoginRequired(value = true)
public class MarkNotificationReadRequest extends CallbackRequest<CommonResponse> {

	@RequestParam(value = "status")
	int status;

	@RequestParam(value = "type")
	Integer type;

	public MarkNotificationReadRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	public MarkNotificationReadRequest setStatus(int status) {
		this.status = status;
		return this;
	}

	public MarkNotificationReadRequest setType(Integer type) {
		this.type = type;
		return this;
	}
}
