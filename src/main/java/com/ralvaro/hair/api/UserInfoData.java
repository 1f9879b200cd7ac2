/*
 * Plain data holder for a user's account details, filled from JSON by fastjson through its getters
 * and setters. Fields with snake_case names, namely register_time, notice_num, is_hair_stylist,
 * sina_id and tencent_id, are pinned to those JSON keys by JSONField on both accessors, while the
 * other fields carry no annotation. It has no logic of its own; every accessor only reads or
 * writes its field.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class UserInfoData {
	
    private String  userName                        ;
    private String  loginName                       ;
    private String  email                           ;
    private int		sex;
    private String  orgAvatarURLString              ;
    /**
     * Holds a java.util.Date that fastjson builds from the JSON register_time value;
     * getRegisterTime returns this same object.
     */
    private Date    register_time					;
    private String  avatarURL                       ;
    private int     role                            ;
    private int     loginNum        		        ;
    private long    regionId                        ;
    private long    uID                             ;
    
    private String sina_id;
    private String tencent_id;
    
    private String  sessionKey                      ;
    
    private int notice_num;

    /**
     * Read and written through getIsHairStylelist and setIsHairStylelist, whose JSONField name
     * ties both to the is_hair_stylist key.
     */
    private boolean is_hair_stylist;
    
	public String getAvatarURL() {
		return avatarURL;
	}

	public String getEmail() {
		return email;
	}

	@JSONField(name="is_hair_stylist")
    public boolean getIsHairStylelist() {
		return is_hair_stylist;
	}

	public String getLoginName() {
		return loginName;
	}

	public int getLoginNum() {
		return loginNum;
	}

	@JSONField(name="notice_num")
	public int getNoticeNum() {
		return notice_num;
	}

	public String getOrgAvatarURLString() {
		return orgAvatarURLString;
	}

	public long getRegionId() {
		return regionId;
	}

	@JSONField(name="register_time")	
	public Date getRegisterTime() {
		return register_time;
	}

	public int getRole() {
		return role;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public int getSex() {
		return sex;
	}
	
	@JSONField(name="sina_id")
	public String getSinaId(){
		return sina_id;
	}
	
	@JSONField(name="tencent_id")
	public String getTencentId(){
		return tencent_id;
	}

	public String getUSerName() {
		return userName;
	}

	/**
	 * getUid and setUid act on the field uID.
	 */
	public long getUid() {
		return uID;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@JSONField(name="is_hair_stylist")
    public void setIsHairStylelist(boolean is_hair_stylist) {
		this.is_hair_stylist = is_hair_stylist;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setLoginNum(int loginNum) {
		this.loginNum = loginNum;
	}
	
	@JSONField(name="notice_num")
	public void setNoticeNum(int notice_num){
		this.notice_num = notice_num;
	}
	
	public void setOrgAvatarURLString(String orgAvatarURLString) {
		this.orgAvatarURLString = orgAvatarURLString;
	}

	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}
    
	@JSONField(name="register_time")
	public void setRegisterTime(Date register_time) {
		this.register_time = register_time;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
	
	@JSONField(name="sina_id")
	public void setSinaId(String sina_id) {
		this.sina_id = sina_id;
	}
	
	@JSONField(name="tencent_id")
	public void setTencentId(String tencent_id) {
		this.tencent_id = tencent_id;
	}

	public void setUid(long uID) {
		this.uID = uID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
