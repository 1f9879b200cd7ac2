package com.ralvaro.hair.push;

/**
 * Payload for activity pushes: the address of the activity's web page.
 */
public class PushActivityMessage extends BasePushContentMessage {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
