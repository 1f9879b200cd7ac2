package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(path = "getBlogLoveList.do")
public class GetBlogLoveListRequest extends BaseRequest {

	/**
	 * The key is sent as uID, with the case exactly as written.
	 */
	@RequestField(name = "uID")
	long uID;

	@RequestField(name = "mark")
	long mark;

}
