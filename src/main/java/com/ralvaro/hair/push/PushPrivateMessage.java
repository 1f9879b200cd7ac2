/*
 * Adds a recipient toUid to BasePushContentMessage. PushClientCallback compares it with
 * UserPreferences' uid.
 */
package com.ralvaro.hair.push;

public class PushPrivateMessage extends BasePushContentMessage {
	private long toUid;

	public long getToUid() {
		return toUid;
	}

	public void setToUid(long toUid) {
		this.toUid = toUid;
	}

	@Override
	public String toString() {
		return "PushPrivateMessage [" + "toUid=" + toUid + "]";
	}

}
