/*
 * Holds a reply push's post ID, forum ID, recipient uid and forum type. It can be filled by
 * fastjson through the setters, as PushClientCallback does, or from a Bundle through
 * getFromBundle, which also logs the result.
 */
package com.ralvaro.hair.push;

import android.os.Bundle;

import com.ralvaro.hair.util.Logger;

public class PushReplyMessage extends BasePushContentMessage{

	private static final String KEY_POST_ID = "postID";
	private static final String KEY_FORUM_ID = "forumID";
	private static final String KEY_TO_UID = "toUid";
	private static final String KEY_FORUM_TYPE = "forumType";

	/**
	 * PushClientCallback compares this, ignoring case, with forumType to mark picture posts.
	 */
	public static final String TYPE_PICTURE = "picture";

	private static String TAG = "JpushReplyMessageStruct";

	private long postID;
	private int forumID;
	private long toUid;
	private String forumType;

	/**
	 * Keys missing from the bundle read as 0 for the numbers and as null for the forum type.
	 */
	public static PushReplyMessage getFromBundle(Bundle bundle) {
		PushReplyMessage struct = new PushReplyMessage();
		struct.postID = bundle.getLong(KEY_POST_ID);
		struct.forumID = bundle.getInt(KEY_FORUM_ID);
		struct.toUid = bundle.getLong(KEY_TO_UID);
		struct.forumType = bundle.getString(KEY_FORUM_TYPE);

		Logger.log(TAG, struct);
		return struct;
	}

	public int getForumID() {
		return forumID;
	}

	@Override
	public String toString() {
		// Delegates to Logger.describe.
		return Logger.describe(this);
	}

	public String getForumType() {
		return forumType;
	}

	public long getPostID() {
		return postID;
	}

	public long getToUid() {
		return toUid;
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

	public void setToUid(long toUid) {
		this.toUid = toUid;
	}
}
