package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * 获取发型师的日志详情
 *
 */
@RequestPath(path = "getHairStylistBlogDetail.do")
public class GetHairStylistBlogDetailRequest extends BaseRequest {

	@RequestField(name = "blogId")
	long blogId;

	/**
	 * An int sent as given. No value is checked here.
	 */
	@RequestField(name = "hasBody")
	int hasBody;

	@RequestField(name = "pre")
	int pre;

	@RequestField(name = "mark")
	long mark;

	/**
	 * Private with no setter, so every request sends 1 and no builder can change it.
	 */
	@RequestField(name = "richText")
	private int richText = 1;
}
