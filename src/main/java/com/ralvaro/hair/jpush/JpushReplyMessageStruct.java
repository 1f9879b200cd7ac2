/*
 * Carries one reply push: the post id, forum id and type, target uid, and a title and description
 * that keep a fixed default text until set. fastjson fills it through the setters when the
 * receiver parses a JSON payload, and getFromBundle fills it from Bundle extras instead.
 */
package com.ralvaro.hair.jpush;

import android.os.Bundle;

import com.ralvaro.hair.util.Logger;

public class JpushReplyMessageStruct{
	/**
	 * Compared case-insensitively against forumType to mark a picture post.
	 */
	public static final String TYPE_PICTURE = "picture";
	private static final String KEY_POST_ID="postID";
	private static final String KEY_FORUM_ID="forumID";
	private static final String KEY_TO_UID="toUid";
	private static final String KEY_FORUM_TYPE="forumType";
	private static String TAG=JpushReplyMessageStruct.class.getSimpleName();
	private 
	String title="美美来消息啦";
	private
	String description="美美来消息啦";
	private
	long postID;
	private
	int forumID;
	private
	long toUid;
	private
	String forumType;

	/**
	 * Missing keys read as 0 or null, and the title and description keep their defaults. A null
	 * bundle throws NullPointerException.
	 */
	public static JpushReplyMessageStruct getFromBundle(Bundle bundle){
		JpushReplyMessageStruct messageStruct=new JpushReplyMessageStruct();
		messageStruct.postID=bundle.getLong(KEY_POST_ID);
		messageStruct.forumID=bundle.getInt(KEY_FORUM_ID);
		messageStruct.toUid=bundle.getLong(KEY_TO_UID);
		messageStruct.forumType=bundle.getString(KEY_FORUM_TYPE);
		Logger.log(TAG,messageStruct);
		return messageStruct;
	}
	public String getDescription() {
		return description;
	}
	public int getForumID() {
		return forumID;
	}
	public String getForumType() {
		return forumType;
	}
	public long getPostID() {
		return postID;
	}
	public String getTitle() {
		return title;
	}
	public long getToUid() {
		return toUid;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

	public void setForumType(String forumType) {
		this.forumType = forumType;
	}

	public void setPostID(long postID) {
		this.postID = postID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToUid(long toUid) {
		this.toUid = toUid;
	}
	@Override
	public String toString() {
		return Logger.describe(this);
	}

}
