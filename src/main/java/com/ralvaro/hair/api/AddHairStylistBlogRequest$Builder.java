/*
 * Builds an AddHairStylistBlogRequest from subject and content. setPics is optional and chainable,
 * and create returns the single request this builder holds.
 */
package com.ralvaro.hair.api;

public class AddHairStylistBlogRequest$Builder {

	private AddHairStylistBlogRequest request = new AddHairStylistBlogRequest();

	public AddHairStylistBlogRequest$Builder(String subject, String content) {
		request.subject = subject;
		request.content = content;
	}

	public AddHairStylistBlogRequest create() {
		return request;
	}

	public AddHairStylistBlogRequest$Builder setPics(String pics) {
		request.pics = pics;
		return this;
	}
}
