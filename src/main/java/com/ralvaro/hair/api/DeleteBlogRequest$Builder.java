/*
 * Builds a DeleteBlogRequest for one blog id; create returns the held request.
 */
package com.ralvaro.hair.api;

public class DeleteBlogRequest$Builder {

	private DeleteBlogRequest request = new DeleteBlogRequest();
	
	public DeleteBlogRequest$Builder(long blogId) {
		request.blogId = blogId;
	}
	public DeleteBlogRequest create() {
		return request;
	}
}
