/*
 * Bean for a recommended forum block: a title, a forum and that forum's recommended threads, all
 * mapped by fastjson.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecForumResponse {

	private ForumResponse circle;

	private List<RecommendThreadResponse> threadList;

	private String title;

	/**
	 * The JSON key circle feeds the field circle, but the accessors are named getForum and
	 * setForum. The annotation on each of them is what ties them to that key.
	 */
	@JSONField(name = "circle")
	public ForumResponse getForum() {
		return circle;
	}

	@JSONField(name = "threadList")
	public List<RecommendThreadResponse> getThreadList() {
		return threadList;
	}

	@JSONField(name = "title")
	public String getTitle() {
		return title;
	}

	@JSONField(name = "circle")
	public void setForum(ForumResponse forum) {
		this.circle = forum;
	}

	@JSONField(name = "threadList")
	public void setThreadList(List<RecommendThreadResponse> threadList) {
		this.threadList = threadList;
	}

	@JSONField(name = "title")
	public void setTitle(String title) {
		this.title = title;
	}

}
