/*
 * Request for getHairStylistBlogDetail.do with the parameters blogId, hasBody, pre, mark and
 * richText. It carries no LoginRequired annotation.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 获取发型师的日志详情
 *
 */
@ApiPath(path = "getHairStylistBlogDetail.do")
public class GetHairStylistBlogDetailRequest extends ApiRequest {

	@RequestParam(name = "blogId")
	long blogId;

	@RequestParam(name = "hasBody")
	int hasBody;

	@RequestParam(name = "pre")
	int pre;

	@RequestParam(name = "mark")
	long mark;

	/**
	 * Private with initializer 1, so every request of this type asks with richText = 1, and the
	 * builder cannot change it.
	 */
	@RequestParam(name = "richText")
	private int richText = 1;
}
