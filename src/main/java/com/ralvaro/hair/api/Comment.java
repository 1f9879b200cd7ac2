/*
 * Plain data holder for one comment, filled through its setters and read through its getters;
 * every field starts null and stays null when not set.
 */
package com.ralvaro.hair.api;

/**
 * One comment on a feature topic: its id, text, time (ms) and author.
 */
public class Comment {

	private Long commentId = null;

	private String content = null;

	/**
	 * Boxed, so a missing time stays null, and unboxing it into a long would throw
	 * NullPointerException.
	 */
	private Long creationTime = null;

	private UserBasicInfoBean user = null;

	public Long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public Long getCreationTime() {
		return creationTime;
	}

	public UserBasicInfoBean getUser() {
		return user;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreationTime(Long creationTime) {
		this.creationTime = creationTime;
	}

	public void setUser(UserBasicInfoBean user) {
		this.user = user;
	}
}
