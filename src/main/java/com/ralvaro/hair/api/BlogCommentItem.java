/*
 * Holds one blog comment as read from JSON by fastjson: its id, time, text, attached pictures, its
 * author and the user it replies to. The replied-to user is bound explicitly to the JSON key
 * rCommentUser through @JSONField on both of its accessors. The other properties follow the plain
 * getter and setter names.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 博客评论
 *
 */
public class BlogCommentItem {

	private long commentId;
	private long commentTime;
	private String content;
	private List<PicResponse> pics;
	private UserResponse rCommentUser;
	private UserResponse user;
	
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
	
	public UserResponse getUser() {
		return user;
	}
	
	/**
	 * The same name is set on the setter below, so reading and writing use one key.
	 */
	@JSONField(name="rCommentUser")
	public UserResponse getrCommentUser() {
		return rCommentUser;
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
	
	public void setUser(UserResponse user) {
		this.user = user;
	}
	
	/**
	 * @param rCommentUser the rCommentUser to set
	 */
	
	@JSONField(name="rCommentUser")
	public void setrCommentUser(UserResponse rCommentUser) {
		this.rCommentUser = rCommentUser;
	}
	
	/**
	 * Prints only id, time, content and pics; user and rCommentUser are left out.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BlogCommentItem [commentId=");
		builder.append(commentId);
		builder.append(", commentTime=");
		builder.append(commentTime);
		builder.append(", content=");
		builder.append(content);
		builder.append(", pics=");
		builder.append(pics);
		builder.append("]");
		return builder.toString();
	}
	
}
