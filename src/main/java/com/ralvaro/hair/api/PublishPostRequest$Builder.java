/*
 * Builds a PublishPostRequest: the constructor fills the forum id, title and content, setPics
 * optionally adds pictures, and create returns that one instance on every call.
 */
package com.ralvaro.hair.api;

public class PublishPostRequest$Builder {
	
	private PublishPostRequest request = null;
	
	public PublishPostRequest$Builder(long forumId, String title, String content) {
		request =  new PublishPostRequest();
		request.forumId = forumId;
		request.content = content;
		request.title = title;
	}
	
	
	public PublishPostRequest create() {
		return request;
	}

	
	public PublishPostRequest$Builder setPics(String pics) {
		request.pics = pics;
		return this;
	}
}
