/*
 * Holds the three values of a request whose @ApiPath is "myProductFeeds.do", and each field
 * carries its parameter name in its @RequestParam annotation.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "myProductFeeds.do")
public class MyProductFeedsRequest extends ApiRequest {
	@RequestParam(value = "uID")
	long uID;
	@RequestParam(value = "mark")
	long mark;
	@RequestParam(value = "pre")
	int pre;
}
