/*
 * Login-required request for the readNotification.do path, with two optional fields.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "readNotification.do")
@LoginRequired(required = true)
public class ReadNotificationRequest extends ApiRequest {
	
	@OptionalParam(name = "notificationId")
	long notificationId;
	
	/**
	 * Sent as an int: the builder stores 1 for true and 0 for false.
	 */
	@OptionalParam(name = "isAll")
	int isAll;

}
