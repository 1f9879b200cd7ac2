/*
 * Bean for one shown post: the poster, text, post time, style id, like and suck counts, a
 * recommended flag and the post's pictures.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class ShowItem {
	
	private long postTime = 0;
	
	private int likeNum = 0;
	
	private long styleId = 0;
	
	/**
	 * Pictures reuse the three-URL type from private messages; the list is null until it is set.
	 */
	private List<PrivateMessagePicInfo> pics;
	
	private int suckNum = 0;

	/**
	 * content starts as null rather than "", and user also starts null, so readers need to check
	 * both before use.
	 */
	private String content = null;
	
	private long postId = 0;
	
	private boolean isRecommend = false;
	
	private UserResponse user = null;

	public String getContent() {
		return content;
	}

	public boolean getIsRecommend() {
		return isRecommend;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public List<PrivateMessagePicInfo> getPics() {
		return pics;
	}

	public long getPostId() {
		return postId;
	}

	public long getPostTime() {
		return postTime;
	}

	public long getStyleId() {
		return styleId;
	}

	public int getSuckNum() {
		return suckNum;
	}

	public UserResponse getUser() {
		return user;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setPics(List<PrivateMessagePicInfo> pics) {
		this.pics = pics;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}

	public void setStyleId(long styleId) {
		this.styleId = styleId;
	}

	public void setSuckNum(int suckNum) {
		this.suckNum = suckNum;
	}

	public void setUser(UserResponse user) {
		this.user = user;
	}

}
