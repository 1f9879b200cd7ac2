/*
 * Builds a GetHairStylistBlogDetailRequest from blog id, hasBody, pre and mark. No builder
 * argument sets richText, which keeps the request's own fixed value.
 */
package com.ralvaro.hair.api;

public class GetHairStylistBlogDetailRequest$Builder {

	private GetHairStylistBlogDetailRequest request = new GetHairStylistBlogDetailRequest();
	
	public GetHairStylistBlogDetailRequest$Builder(long blogId, int hasBody, int pre, long mark) {
		request.blogId = blogId;
		request.hasBody = hasBody;
		request.pre = pre;
		request.mark = mark;
	}
	
	public GetHairStylistBlogDetailRequest create() {
		return request;
	}
}
