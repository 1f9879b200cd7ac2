package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

@RequestPath(value = "search.do")
@Cacheable
public class SearchRequest extends ApiRequest {
	@FormField(value = "keyword")
	String keyword;
	@FormField(value = "pre")
	int pre = 0;
	@FormField(value = "mark")
	long mark = 0;
	/**
	 * Holds SearchRequest$SearchType.getType(); the default 0 equals TYPE_ALL.
	 */
	@FormField(value = "type")
	int type = 0;
}
