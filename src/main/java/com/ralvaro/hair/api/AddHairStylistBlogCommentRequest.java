/*
 * Request for addHairStylistBlogComment.do, marked LoginRequired(true). Its annotated fields give
 * the parameter names blogId, content, rCommentId and pics.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "addHairStylistBlogComment.do")
@LoginRequired(true)
public class AddHairStylistBlogCommentRequest extends ApiRequest {

	@RequestParam(name = "blogId")
	long blogId;

	@RequestParam(name = "content")
	String content;

	/**
	 * Declared optional with default "0", which the two-argument builder constructor also sets.
	 */
	@OptionalParam(name = "rCommentId", defaultValue = "0")
	long rCommentId;

	/**
	 * Stays null unless the builder's setPics is called.
	 */
	@RequestParam(name = "pics")
	String pics;
}
