package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

@RequestPath(value = "myProductFeeds.do")
public class MyProductFeedsRequest extends ApiRequest {
	@FormField(value = "uID")
	long uID;
	@FormField(value = "mark")
	long mark;
	@FormField(value = "pre")
	int pre;
}
