/*
 * Holds a toUid and a workId on top of BasePushContentMessage, with plain accessors and a toString
 * that names both fields.
 */
package com.ralvaro.hair.push;

public class PushWorkCommentMessage extends BasePushContentMessage {
	
	private long toUid;
	
	private long workId;

	public long getToUid() {
		return toUid;
	}

	public void setToUid(long toUid) {
		this.toUid = toUid;
	}

	public long getWorkId() {
		return workId;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}

	@Override
	public String toString() {
		return "JPushWorkCommentMessage [toUid=" + toUid + ", workId="
				+ workId + "]";
	}
	
	
	
}
