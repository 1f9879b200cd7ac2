/*
 * Names a request at @ApiPath "signUp.do" marked @LoginRequired(true), and declares no fields of
 * its own.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "signUp.do")
@LoginRequired(value = true)
public class SignUpRequest extends ApiRequest {
	
}
