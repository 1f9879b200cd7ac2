/*
 * Holds the stylist profile returned for HairStylistDetailRequest: avatar URLs, user name, uid and
 * a nested HairStylistDetailResponse$AdditionalInfo that carries the salon details.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class HairStylistDetailResponse {

	private String avatarURL;
	private HairStylistDetailResponse$AdditionalInfo additionalInfo;
	private long uID;
	private String orgAvatarURL;
	private String userName;
	
	public HairStylistDetailResponse$AdditionalInfo getAdditionalInfo() {
		return additionalInfo;
	}
	
	public String getAvatarURL() {
		return avatarURL;
	}
	
	public String getOrgAvatarURL() {
		return orgAvatarURL;
	}
	
	/**
	 * The accessors are named getUid and setUid while the field is uID, so under JavaBeans naming
	 * the property is uid, whereas GetHairStylistInfoByUidResponse exposes uID.
	 */
	public long getUid() {
		return uID;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setAdditionalInfo(
			HairStylistDetailResponse$AdditionalInfo additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}
	
	public void setOrgAvatarURL(String orgAvatarURL) {
		this.orgAvatarURL = orgAvatarURL;
	}
	
	public void setUid(long uID) {
		this.uID = uID;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
