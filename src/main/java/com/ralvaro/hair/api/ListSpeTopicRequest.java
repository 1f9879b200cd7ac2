/*
 * Request for listSpeTopic.do whose three fields carry @RequestParam; the defaults are pre 20,
 * mark 0 and type 0, and the builder overwrites all three.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("listSpeTopic.do")
public class ListSpeTopicRequest extends ApiRequest {
	@RequestParam(value = "pre")
	int pre = 20;
	@RequestParam(value = "mark")
	long mark = 0;
	@RequestParam(value = "type")
	int type = 0;
}
