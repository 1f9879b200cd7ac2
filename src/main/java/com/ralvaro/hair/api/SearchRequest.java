/*
 * Holds the keyword, pre, mark and type values of a request at @ApiPath "search.do", marked
 * @Cacheable. pre, mark and type start at 0 and keyword starts at null.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "search.do")
@Cacheable
public class SearchRequest extends ApiRequest {
	@RequestParam(value = "keyword")
	String keyword;
	@RequestParam(value = "pre")
	int pre = 0;
	@RequestParam(value = "mark")
	long mark = 0;
	@RequestParam(value = "type")
	int type = 0;
}
