/*
 * Bean for one photo of a work: size, id, original link, type and two thumbnail links. Fastjson
 * maps thumbB and thumbS to the JSON keys "thumb-b" and "thumb-s". With no defaults, the string
 * fields are null and the number fields 0 until set.
 */
package com.ralvaro.hair.model.work;

import com.alibaba.fastjson.annotation.JSONField;

public class WorkPhotoItem {
	private int height;

	private String org;

	private long picID;

	private String thumbB;

	private String thumbS;

	private String type;

	private int width;

	public int getHeight() {
		return height;
	}

	public String getOrg() {
		return org;
	}

	public long getPicID() {
		return picID;
	}

	/**
	 * Putting the same name on the getter and the setter makes fastjson use "thumb-b" both when
	 * writing and when parsing; thumbS does the same with "thumb-s".
	 */
	@JSONField(name = "thumb-b")
	public String getThumbB() {
		return thumbB;
	}

	@JSONField(name = "thumb-s")
	public String getThumbS() {
		return thumbS;
	}

	public String getType() {
		return type;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public void setPicID(long picID) {
		this.picID = picID;
	}

	@JSONField(name = "thumb-b")
	public void setThumbB(String thumbB) {
		this.thumbB = thumbB;
	}

	@JSONField(name = "thumb-s")
	public void setThumbS(String thumbS) {
		this.thumbS = thumbS;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
