/*
 * POST request for the sendAuthToken.do path carrying a single mobile field; it has no
 * LoginRequired annotation.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "sendAuthToken.do")
@HttpMethod(method = "POST")
public class SendAuthTokenRequest extends ApiRequest {

	@RequestParam(name = "mobile")
	String mobile;

}
