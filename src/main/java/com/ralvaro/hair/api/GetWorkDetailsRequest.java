/*
 * Describes a GET call to getWorkDetails.do for one workId, which stays 0 unless the Builder sets
 * it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getWorkDetails.do")
@HttpMethod(value = "GET")
public class GetWorkDetailsRequest extends ApiRequest {
	
	@RequestParam(value = "workId")
	long workId = 0;

}
