package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.api.GetPmAndNotificationNumResponse;

/**
 * Asks for the signed-in user's unread private message and notification counts; the same
 * endpoint as GetPmAndNotificationNumRequest.
 */
@ApiPath(value = "getPMAndNotificationNum.do")
@LoginRequired(value = true)
public class GetUnreadNumRequest extends CallbackRequest<GetPmAndNotificationNumResponse> {

	public GetUnreadNumRequest(ResponseCallback<GetPmAndNotificationNumResponse> callback, v errorListener) {
		super(callback, errorListener, GetPmAndNotificationNumResponse.class);
	}
}
