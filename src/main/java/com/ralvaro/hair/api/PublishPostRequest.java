/*
 * Login-required request for the addThread.do path; its package-private fields are filled by its
 * builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "addThread.do")
@LoginRequired( required = true)
public class PublishPostRequest extends ApiRequest {
	
	@RequestParam(name = "fid")
	long forumId = 0;
	
	@RequestParam(name = "content")
	String content = "";
	
	@RequestParam(name = "title")
	String title = "";
	
	/**
	 * Stays null unless the builder's setPics is called; the other three fields all have defaults.
	 */
	@OptionalParam(name = "pics")
	String pics;


}
