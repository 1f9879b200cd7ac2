/*
 * Like status of one picture: its id, the original URL and two thumbnail URLs, a like count and a
 * like type. The URL fields use @JSONField because their JSON keys (org, thumb-s, thumb-b) differ
 * from the Java names, and the hyphenated keys cannot be Java identifiers.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class PicLoveStatus {
	private long picID;
	private String orgUrl;
	private String smallThumbUrl;
	private String largeThumbUrl;

	/**
	 * loveNum, loveType and picID carry no annotation and map by fastjson's default property
	 * names.
	 */
	private int loveNum;
	private String loveType;
	
	@JSONField(name="thumb-b")
	public String getLargeThumbUrl() {
		return largeThumbUrl;
	}
	public int getLoveNum() {
		return loveNum;
	}
	public String getLoveType() {
		return loveType;
	}
	@JSONField(name="org")
	public String getOrgUrl() {
		return orgUrl;
	}
	public long getPicID() {
		return picID;
	}

	@JSONField(name="thumb-s")
	public String getSmallThumbUrl() {
		return smallThumbUrl;
	}
	@JSONField(name="thumb-b")
	public void setLargeThumbUrl(String largeThumbUrl) {
		this.largeThumbUrl = largeThumbUrl;
	}
	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}
	
	public void setLoveType(String loveType) {
		this.loveType = loveType;
	}
	
	@JSONField(name="org")
	public void setOrgUrl(String orgUrl) {
		this.orgUrl = orgUrl;
	}
	
	public void setPicID(long picID) {
		this.picID = picID;
	}
	
	@JSONField(name="thumb-s")
	public void setSmallThumbUrl(String smallThumbUrl) {
		this.smallThumbUrl = smallThumbUrl;
	}
	
	@Override
	public String toString() {
		// Includes every field, with all three URLs.
		return "PicLoveStatus [picID=" + picID + ", orgUrl=" + orgUrl + ", smallThumbUrl=" + smallThumbUrl + ", largeThumbUrl=" + largeThumbUrl + ", loveNum=" + loveNum + ", loveType=" + loveType + "]";
	}
	
}
