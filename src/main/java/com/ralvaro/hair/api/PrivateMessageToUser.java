/*
 * Carries the profile of the user on the other side of a private message: avatar links, role
 * flags, sex, id and name. Every field starts as an empty string or zero, so reading an unset
 * field never gives null.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class PrivateMessageToUser {
	private String avatarURL = "";
	private int isHairStylist = 0;
	private String orgAvatarURL = "";
	private int role = 0;
	private int sex = 0;
	private long uID = 0;
	private String userName = "";
	public String getAvatarURL() {
		return avatarURL;
	}
	/**
	 * Pins the JSON key to is_hair_stylist on both the getter and the setter, so the key in the
	 * data differs from the Java property name.
	 */
	@JSONField(name = "is_hair_stylist")
	public int getIsHairStylist() {
		return isHairStylist;
	}
	public String getOrgAvatarURL() {
		return orgAvatarURL;
	}
	public int getRole() {
		return role;
	}
	public int getSex() {
		return sex;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Both accessors of the id carry the same key, uID, so reading and writing use one name.
	 */
	@JSONField(name = "uID")
	public long getuID() {
		return uID;
	}
	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}
	@JSONField(name = "is_hair_stylist")
	public void setIsHairStylist(int isHairStylist) {
		this.isHairStylist = isHairStylist;
	}
	public void setOrgAvatarURL(String orgAvatarURL) {
		this.orgAvatarURL = orgAvatarURL;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	@JSONField(name = "uID")
	public void setuID(long uID) {
		this.uID = uID;
	}
	
	
}
