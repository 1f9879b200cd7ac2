/*
 * POST request for the setPassword.do path carrying a password and a token, with no LoginRequired
 * annotation. Both fields stay null until the builder sets them.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "setPassword.do")
@HttpMethod(method = "POST")
public class SetPasswordRequest extends ApiRequest {

	@RequestParam(name = "password")
	String password;

	@RequestParam(name = "token")
	String token;

}
