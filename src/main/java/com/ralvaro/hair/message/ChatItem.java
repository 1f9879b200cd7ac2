package com.ralvaro.hair.message;

import android.net.Uri;

import com.ralvaro.hair.api.PrivateMessage;

/**
 * One row of a private chat: the message, and whether the signed-in user sent it (type 0) or the
 * other party did (type 1). A picture sent from this device also keeps the uri it was sent from
 * and the local copy it is shown from; a message still being sent keeps its addressee.
 */
public class ChatItem {

	private int type;

	private PrivateMessage privateMessage;

	private Uri originalUri;

	private Uri localUri;

	private long toUserId;

	public ChatItem(int type, PrivateMessage privateMessage) {
		this.type = type;
		this.privateMessage = privateMessage;
	}

	public ChatItem(int type, PrivateMessage privateMessage, Uri originalUri, Uri localUri,
			long toUserId) {
		this(type, privateMessage);
		this.originalUri = originalUri;
		this.localUri = localUri;
		this.toUserId = toUserId;
	}

	public Uri getLocalUri() {
		return localUri;
	}

	public Uri getOriginalUri() {
		return originalUri;
	}

	public PrivateMessage getPrivateMessage() {
		return privateMessage;
	}

	public long getToUserId() {
		return toUserId;
	}

	public int getType() {
		return type;
	}

	public void setLocalUri(Uri localUri) {
		this.localUri = localUri;
	}

	public void setOriginalUri(Uri originalUri) {
		this.originalUri = originalUri;
	}

	public void setPrivateMessage(PrivateMessage privateMessage) {
		this.privateMessage = privateMessage;
	}

	public void setToUserId(long toUserId) {
		this.toUserId = toUserId;
	}
}
