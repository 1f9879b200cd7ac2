/*
 * One video-topic entry from a video-topic listing: title, content, creation date, id, pictures
 * and a nested thread. The pics and thread pairs are bound to their JSON keys with @JSONField; the
 * other fields use fastjson's default names.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListVideoTopicResponse$VideoTopic {
	/**
	 * Title and content start as empty strings; thread and pics start null and remain so if the
	 * reply omits them.
	 */
	private String title = "";
	private String content = "";
	private ThreadResponse thread = null;
	private long creationDate = 0;
	private List<PicResponse> pics = null;
	private long videoTopicId = 0;

	public String getContent() {
		return this.content;
	}

	public long getCreationDate() {
		return this.creationDate;
	}

	@JSONField(name = "pics")
	public List<PicResponse> getPics() {
		return pics;
	}

	@JSONField(name = "thread")
	public ThreadResponse getThread() {
		return this.thread;
	}

	public String getTitle() {
		return this.title;
	}

	public long getVideoTopicId() {
		return this.videoTopicId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	@JSONField(name = "pics")
	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}
	@JSONField(name = "thread")
	public void setThread(ThreadResponse thread) {
		this.thread = thread;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoTopicId(long videoTopicId) {
		this.videoTopicId = videoTopicId;
	}

}
