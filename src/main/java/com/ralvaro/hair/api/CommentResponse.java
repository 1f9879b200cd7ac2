/*
 * Carries one forum reply both as a bean filled through setters and as a Parcelable, so it can be
 * handed between Android components. The Parcel constructor must read the five fields in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of a user's own forum comments: the reply replyID written at replyTime (ms) under the post
 * postId, with its text and author.
 */
public class CommentResponse implements Parcelable {

	private long replyID;
	private long postId;
	private String content;
	private long replyTime;
	private UserResponse user;

	/**
	 * Leaves every field at its zero or null default, for filling through the setters.
	 */
	public CommentResponse() {

	}

	/**
	 * Reads in the order writeToParcel writes.
	 */
	public CommentResponse(Parcel in) {
		// A null parcel yields an object with default fields instead of throwing.
		if (in != null) {
			this.replyID = in.readLong();
			this.postId = in.readLong();
			this.content = in.readString();
			this.replyTime = in.readLong();
			// Read with UserResponse's class loader so the nested object can be rebuilt; a user
			// written as null by writeParcelable comes back null.
			this.user = in.readParcelable(UserResponse.class.getClassLoader());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(replyID);
		dest.writeLong(postId);
		// A null content is written as null by writeString and read back as null, keeping the
		// field order intact.
		dest.writeString(content);
		dest.writeLong(replyTime);
		dest.writeParcelable(user, flags);
	}

	public static final Parcelable.Creator<CommentResponse> CREATOR = new Parcelable.Creator<CommentResponse>() {

		@Override
		public CommentResponse createFromParcel(Parcel source) {
			return new CommentResponse(source);
		}

		@Override
		public CommentResponse[] newArray(int size) {
			return new CommentResponse[size];
		}
	};

	public long getReplyID() {
		return replyID;
	}

	public long getPostId() {
		return postId;
	}

	public String getContent() {
		return content;
	}

	public long getReplyTime() {
		return replyTime;
	}

	public UserResponse getUser() {
		return user;
	}

	public void setReplyID(long replyID) {
		this.replyID = replyID;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReplyTime(long replyTime) {
		this.replyTime = replyTime;
	}

	public void setUser(UserResponse user) {
		this.user = user;
	}
}
