/*
 * Bean for one work entry in the list: its id, image links and size, tag, color, length, style and
 * style id, comment and like counts, a recent flag and the stylist who posted it. Fastjson fills
 * and reads it through the getters and setters, and the JSONField annotations map the property
 * thumbL to the JSON key "thumb-l".
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class WorkResponse {
	private long workId = 0;

	private String thumbURL = "";

	private String tag = "";

	private String color = "";

	private String length = "";

	private String style = "";

	private int width = 0;

	private int height = 0;

	private int commentsNum = 0;

	private int loveNum = 0;

	private String thumbL = "";
	
	private long styleId = 0;
	
	/**
	 * Unlike the string fields above, isRecent and user have no default and stay null until set.
	 */
	private String isRecent;
	
	private HairStylistInfoItem user;

	public String getColor() {
		return color;
	}

	public int getCommentsNum() {
		return commentsNum;
	}

	public int getHeight() {
		return height;
	}
	
	public String getIsRecent() {
		return isRecent;
	}

	public String getLength() {
		return length;
	}

	public int getLoveNum() {
		return loveNum;
	}

	public String getStyle() {
		return style;
	}

	public long getStyleId() {
		return styleId;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * A hyphen cannot appear in a Java name, so the annotation on both the getter and the setter
	 * makes fastjson write and parse this value under "thumb-l".
	 */
	@JSONField(name = "thumb-l")
	public String getThumbL() {
		return thumbL;
	}

	public String getThumbURL() {
		return thumbURL;
	}
	
	public HairStylistInfoItem getUser() {
		return user;
	}

	public int getWidth() {
		return width;
	}

	public long getWorkId() {
		return workId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setIsRecent(String isRecent) {
		this.isRecent = isRecent;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setStyleId(long styleId) {
		this.styleId = styleId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@JSONField(name = "thumb-l")
	public void setThumbL(String thumbL) {
		this.thumbL = thumbL;
	}

	public void setThumbURL(String thumbURL) {
		this.thumbURL = thumbURL;
	}
	
	public void setUser(HairStylistInfoItem user) {
		this.user = user;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}

	/**
	 * Only six fields go into this text; sizes, counts, thumbL, styleId, isRecent and user are
	 * left out.
	 */
	@Override
	public String toString() {
		return "WorkResponse [workId=" + workId + ", thumbURL=" + thumbURL
				+ ", tag=" + tag + ", color=" + color + ", length=" + length
				+ ", style=" + style + "]";
	}

}
