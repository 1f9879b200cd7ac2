/*
 * Holds a user profile reply with id, screen name and profile image URL, all strings. JSONField
 * maps the snake_case keys screen_name and profile_image_url to the camel-case getters and
 * setters, while id binds through the default bean name.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class WeiboUserInfoResponse {
	private String id;
	private String screen_name;
	private String profile_image_url;
	
	public String getId() {
		return id;
	}
	
	@JSONField(name = "profile_image_url")
	public String getProfileImageUrl() {
		return profile_image_url;
	}
	
	@JSONField(name = "screen_name")
	public String getScreenName() {
		return screen_name;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@JSONField(name = "profile_image_url")
	public void setProfileImageUrl(String profileImageUrl) {
		this.profile_image_url = profileImageUrl;
	}
	
	@JSONField(name = "screen_name")
	public void setScreenName(String screenName) {
		this.screen_name = screenName;
	}
	
	/**
	 * Lists all three fields for logging; any unset field prints as null.
	 */
	@Override
	public String toString() {
		return "WeiboUserInfoResponse [id=" + id + ", screen_name=" + screen_name
				+ ", profile_image_url=" + profile_image_url + "]";
	}
	
	
}
