/*
 * Builds an AddHairStylistWorksCommentRequest. A constructor sets the work id, the content and, if
 * given, the replied-to comment id. setPics chains, and create returns the same held request on
 * every call.
 */
package com.ralvaro.hair.api;

public class AddHairStylistWorksCommentRequest$Builder {

	private AddHairStylistWorksCommentRequest request = new AddHairStylistWorksCommentRequest();
	
	public AddHairStylistWorksCommentRequest$Builder(long workId, long rCommentId, String content) {
		// Replaces the request created by the field initializer, so the builder fills a fresh one.
		request = new AddHairStylistWorksCommentRequest();
		request.workId = workId;
		request.rCommentId = rCommentId;
		request.content = content;
	}

	public AddHairStylistWorksCommentRequest$Builder(long workId, String content) {
		request = new AddHairStylistWorksCommentRequest();
		request.workId = workId;
		// Zero is also the default that the request declares for its optional rCommentId.
		request.rCommentId = 0;
		request.content = content;
	}
	
	public AddHairStylistWorksCommentRequest create() {
		return request;
	}
	
	public AddHairStylistWorksCommentRequest$Builder setPics(String pics) {
		request.pics = pics;
		return this;
	}
}
