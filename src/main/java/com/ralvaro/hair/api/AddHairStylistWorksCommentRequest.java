/*
 * Request for addHairStylistWorksComment.do, marked LoginRequired(true). Its annotated fields give
 * the parameter names workId, content, rCommentId and pics.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "addHairStylistWorksComment.do")
@LoginRequired(true)
public class AddHairStylistWorksCommentRequest extends ApiRequest {

	@RequestParam(name = "workId")
	long workId;

	@RequestParam(name = "content")
	String content;

	/**
	 * Optional with default "0", the same value the two-argument builder sets.
	 */
	@OptionalParam(name = "rCommentId", defaultValue = "0")	
	long rCommentId;
	
	/**
	 * Null unless setPics is called on the builder.
	 */
	@RequestParam(name = "pics")
	String pics;
}
