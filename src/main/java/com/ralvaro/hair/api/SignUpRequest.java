package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.AuthRequired;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Has no form fields; only the path and the auth flag define this request.
 */
@RequestPath(value = "signUp.do")
@AuthRequired(value = true)
public class SignUpRequest extends ApiRequest {
	
}
