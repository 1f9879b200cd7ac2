/*
 * Request for getBlogLoveList.do with the parameters uID and mark. It carries no LoginRequired
 * annotation.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "getBlogLoveList.do")
public class GetBlogLoveListRequest extends ApiRequest {

	@RequestParam(name = "uID")
	long uID;

	@RequestParam(name = "mark")
	long mark;

}
