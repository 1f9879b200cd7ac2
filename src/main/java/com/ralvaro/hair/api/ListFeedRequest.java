/*
 * Request bound to the listFeed.do path, with package-private pre and mark fields tagged as
 * parameters of those names.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="listFeed.do")
public class ListFeedRequest extends ApiRequest {
	@RequestParam(value="pre") 
	int pre;
	@RequestParam(value="mark") 
	long mark;
}
