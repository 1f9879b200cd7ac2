package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestFlags;
import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(path = "addHairStylistBlog.do")
@RequestFlags(enabled = true)
public class AddHairStylistBlogRequest extends BaseRequest {

	/**
	 * The wire name is title, not subject. Renaming this field leaves the sent key unchanged.
	 */
	@RequestField(name = "title")
	String subject = "";

	@RequestField(name = "content")
	String content = "";

	/**
	 * All three fields start empty rather than null.
	 */
	@RequestParam(name = "pics")
	String pics = "";
}
