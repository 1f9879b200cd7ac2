/*
 * Request for addHairStylistBlog.do, marked LoginRequired(true), carrying title, content and pics.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "addHairStylistBlog.do")
@LoginRequired(true)
public class AddHairStylistBlogRequest extends ApiRequest {

	/**
	 * The field is named subject but is bound to the parameter name title.
	 */
	@RequestParam(name = "title")
	String subject = "";

	@RequestParam(name = "content")
	String content = "";

	/**
	 * Starts as an empty string, so a blog built without setPics holds "" here, not null.
	 */
	@RequestParam(name = "pics")
	String pics = "";
}
