/*
 * Request for notificationList.do, marked @LoginRequired(true); mark and pre have no initialiser,
 * so both are 0 unless set through the builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "notificationList.do")
@LoginRequired(true)
public class NotificationListRequest extends ApiRequest {
	@RequestParam(value = "mark")
	long mark;
	@RequestParam(value = "pre")
	int pre;
}
