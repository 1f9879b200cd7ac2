package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

/******************************************************
 * DESC        : 验证接口     
 *****************************************************/

@ApiPath(path = "checkAuth.do")
@LoginRequired(required = true)
public class CheckAuthRequest extends ApiRequest {
}
