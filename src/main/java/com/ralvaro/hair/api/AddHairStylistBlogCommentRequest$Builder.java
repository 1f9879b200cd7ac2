/*
 * Builds an AddHairStylistBlogCommentRequest. A constructor sets the blog id, the content and, if
 * given, the replied-to comment id. setPics chains, and create returns the same held request every
 * time it is called.
 */
package com.ralvaro.hair.api;

public class AddHairStylistBlogCommentRequest$Builder {

	private AddHairStylistBlogCommentRequest request = new AddHairStylistBlogCommentRequest();
	
	public AddHairStylistBlogCommentRequest$Builder(long blogId, long rCommentId, String content) {
		// Replaces the request created by the field initializer, so each builder fills exactly one
		// fresh request.
		request = new AddHairStylistBlogCommentRequest();
		request.blogId = blogId;
		request.rCommentId = rCommentId;
		request.content = content;
	}

	public AddHairStylistBlogCommentRequest$Builder(long blogId, String content) {
		request = new AddHairStylistBlogCommentRequest();
		request.blogId = blogId;
		// Zero is also the default that the request declares for its optional rCommentId.
		request.rCommentId = 0;
		request.content = content;
	}
	
	public AddHairStylistBlogCommentRequest create() {
		return request;
	}
	
	public AddHairStylistBlogCommentRequest$Builder setPics(String pics) {
		request.pics = pics;
		return this;
	}
}
