/*
 * Holds a seller's customer: an avatar URL, a numeric id and a user name.
 */
package com.ralvaro.hair.api;

public class GetSellerCustomerResponse extends CommonResponse {
	
	String 	avatarURL;
	/**
	 * Boxed so a missing id stays null instead of reading as 0.
	 */
	Long 	uID;
	String 	userName;
	

	public String getAvatarURL() {
		return avatarURL;
	}

	public Long getUID() {
		return uID;
	}

	public String getUserName() {
		return userName;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public void setUID(Long uID) {
		this.uID = uID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
