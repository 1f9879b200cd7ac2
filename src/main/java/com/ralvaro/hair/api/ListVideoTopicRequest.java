/*
 * Request for listVideoTopic.do with page size defaulting to 20 and mark to 0, both tagged as
 * request parameters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("listVideoTopic.do")
public class ListVideoTopicRequest extends ApiRequest {
	@RequestParam("pre")
	int pre = 20;
	@RequestParam("mark")
	long mark = 0;
}
