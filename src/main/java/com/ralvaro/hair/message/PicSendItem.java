/*
 * A picture send; MessageStore.send uploads its uri first, then sends the uploaded picture's id.
 */
package com.ralvaro.hair.message;

import android.net.Uri;

/**
 * A picture message to send.
 */
public class PicSendItem extends SendItem {

	private Uri uri;

	public PicSendItem(long toUserId, long sendTime) {
		super(toUserId, sendTime);
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}
}
