/*
 * Represents one comment on a work: its id, text, time, author, the user being replied to and any
 * attached pictures. Text starts empty and numbers start at zero, while both users and the picture
 * list start null, so each must be checked before use.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WorkCommentResponse {
	private long commentId = 0;
	private String content = "";
	private long commentTime = 0;
	private UserResponse user = null;
	private UserResponse rCommentUser = null;
	private List<PicResponse> pics = null;
	public long getCommentId() {
		return commentId;
	}
	public long getCommentTime() {
		return commentTime;
	}
	public String getContent() {
		return content;
	}
	public List<PicResponse> getPics() {
		return pics;
	}
	/**
	 * Pins the JSON key to rCommentUser, the same as the field name, for both the getter and the
	 * setter.
	 */
	@JSONField(name = "rCommentUser")
	public UserResponse getRCommentUser() {
		return rCommentUser;
	}
	public UserResponse getUser() {
		return user;
	}
	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}
	public void setCommentTime(long commentTime) {
		this.commentTime = commentTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}
	@JSONField(name = "rCommentUser")
	public void setRCommentUser(UserResponse rCommentUser) {
		this.rCommentUser = rCommentUser;
	}
	public void setUser(UserResponse user) {
		this.user = user;
	}
	/**
	 * Leaves out rCommentUser, so a reply and a plain comment with the same other fields print
	 * alike.
	 */
	@Override
	public String toString() {
		return "WorkCommentResponse [commentId=" + commentId
				+ ",commentTime=" + commentTime + ", user=" + user
				+ ", pics=" + pics + ", content=" + content + "]";
	}
	
	
}
