package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.AuthRequired;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/******************************************************
 * DESC        : 验证接口     
 *****************************************************/

@RequestPath(path = "checkAuth.do")
@AuthRequired(required = true)
public class CheckAuthRequest extends ApiRequest {
}
