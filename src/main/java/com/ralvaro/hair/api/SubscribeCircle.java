/*
 * Holds one boxed forum id, which stays null until setForumId boxes a long into it.
 */
package com.ralvaro.hair.api;

public class SubscribeCircle {
	private Long forumId = null;
	
	public Long getForumId() {
		return forumId;
	}
	
	public void setForumId(long forumId) {
		this.forumId = forumId;
	}
	
}
