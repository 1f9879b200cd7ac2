/*
 * Bean for one picture's three URLs, which fastjson maps from the JSON keys org, thumb-b and
 * thumb-s.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class PrivateMessagePicInfo {


	/**
	 * Each URL starts as an empty string, so a key absent from the JSON leaves "" rather than
	 * null.
	 */
	private String largeThumbUrl = "";

	private String smallThumbUrl = "";

	private String origUrl = "";

	@JSONField(name = "thumb-b")
	public String getLargeThumbUrl() {
		return largeThumbUrl;
	}

	@JSONField(name = "org")
	public String getOrigUrl() {
		return origUrl;
	}

	@JSONField(name = "thumb-s")
	public String getSmallThumbUrl() {
		return smallThumbUrl;
	}

	@JSONField(name = "thumb-b")
	public void setLargeThumbUrl(String largeThumbUrl) {
		this.largeThumbUrl = largeThumbUrl;
	}

	@JSONField(name = "org")
	public void setOrigUrl(String origUrl) {
		this.origUrl = origUrl;
	}

	@JSONField(name = "thumb-s")
	public void setSmallThumbUrl(String smallThumbUrl) {
		this.smallThumbUrl = smallThumbUrl;
	}

}
