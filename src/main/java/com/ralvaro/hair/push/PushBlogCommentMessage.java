/*
 * Holds a blogId and a toUid on top of BasePushContentMessage, with plain accessors and a toString
 * that prints both fields.
 */
package com.ralvaro.hair.push;

public class PushBlogCommentMessage extends BasePushContentMessage {
	
	private long blogId;
	
	private long toUid;

	public long getBlogId() {
		return blogId;
	}

	public long getToUid() {
		return toUid;
	}

	
	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setToUid(long toUid) {
		this.toUid = toUid;
	}

	@Override
	public String toString() {
		return "JPushBlogCommentMessage [blogId=" + blogId + ", toUid=" + toUid
				+ "]";
	}
	
}
