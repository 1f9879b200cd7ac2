/*
 * Request for listUserSubscribePosts.do, marked @Cacheable, carrying page size (default 20) and
 * mark (default 0) as request parameters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("listUserSubscribePosts.do")
@Cacheable
public class ListUserSubscribePostsRequest extends ApiRequest {

	@RequestParam(value = "pre")
	int pre = 20;

	@RequestParam(value = "mark")
	long mark = 0;
}
