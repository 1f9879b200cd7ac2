/*
 * Describes a call to getMyWorkList.do; the field uId goes out under the parameter name uID, and
 * page, pre and mark default to 1, 20 and 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getMyWorkList.do")
public class GetMyWorkListRequest extends ApiRequest {
	
	@RequestParam(value = "uID")
	long uId;
	
	@RequestParam(value = "page")
	int page = 1;
	
	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam(value = "mark")
	long mark = 0;

}
