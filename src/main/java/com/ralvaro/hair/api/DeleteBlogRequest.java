/*
 * Request for deleteBlog.do, marked LoginRequired(true), whose only parameter is blogId.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "deleteBlog.do")
@LoginRequired(true)
public class DeleteBlogRequest extends ApiRequest {

	@RequestParam(name = "blogId")
	long blogId;
	
}
