/*
 * Request for deleteWork.do, marked LoginRequired(true), whose only parameter is workId.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "deleteWork.do")
@LoginRequired(true)
public class DeleteWorkRequest extends ApiRequest {

	@RequestParam(name = "workId")
	long workId;

}
