package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestFlags;
import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestOptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Sent to addHairStylistWorksComment.do. The annotated fields are filled only through the Builder.
 */
@RequestPath(path = "addHairStylistWorksComment.do")
@RequestFlags(enabled = true)
public class AddHairStylistWorksCommentRequest extends BaseRequest {

	@RequestField(name = "workId")
	long workId;

	@RequestField(name = "content")
	String content;

	/**
	 * Declared optional with default 0. The two-argument builder also sets 0, so both paths agree.
	 */
	@RequestOptionalParam(name = "rCommentId", defaultValue = "0")	
	long rCommentId;
	
	@RequestParam(name = "pics")
	String pics;
}
