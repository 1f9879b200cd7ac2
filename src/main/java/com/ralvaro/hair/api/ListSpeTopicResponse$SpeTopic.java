/*
 * One special-topic entry decoded from a topic-list reply: title, brief, creation time, a new
 * flag, picture and product lists, and topic and forum ids. Only the pics and products pairs name
 * their JSON keys through @JSONField; the rest map by fastjson's default property names.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListSpeTopicResponse$SpeTopic {
	/**
	 * Strings start as empty, so their getters return "" rather than null when a reply omits them,
	 * unless a setter is passed null.
	 */
	private String title = "";
	private String brief = "";
	private long creationTime = 0;
	private boolean isNew = false;
	/**
	 * Both lists start null and stay null when the reply lacks them.
	 */
	private List<PicResponse> pics = null;
	private List<ProductItem> products = null;
	private long speTopicId = 0;
	private long forumId = 0;

	public String getBrief() {
		return this.brief;
	}

	public long getCreationTime() {
		return this.creationTime;
	}

	public long getForumId() {
		return this.forumId;
	}

	public boolean getIsNew() {
		return this.isNew;
	}

	@JSONField(name = "pics")
	public List<PicResponse> getPics() {
		return pics;
	}

	@JSONField(name = "products")
	public List<ProductItem> getProducts() {
		return products;
	}

	public long getSpeTopicId() {
		return this.speTopicId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public void setForumId(long forumId) {
		this.forumId = forumId;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	@JSONField(name = "pics")
	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	@JSONField(name = "products")
	public void setProducts(List<ProductItem> products) {
		this.products = products;
	}

	public void setSpeTopicId(long speTopicId) {
		this.speTopicId = speTopicId;
	}

	public void setTitle(String title) {
		this.title = title;
	}	
}
