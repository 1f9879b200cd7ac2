/*
 * Holds a list of RecForumResponse entries with a timestamp. The accessors are named for forums,
 * so fastjson JSONField annotations bind getRecForumList and setRecForumList to the JSON key
 * recCircleList.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class ListRecommendPostsResponse {
	
	/**
	 * Null until the setter runs.
	 */
	private List<RecForumResponse> recCircleList;
	
	private long timeStamp = 0;

	@JSONField(name = "recCircleList")
	public List<RecForumResponse> getRecForumList() {
		return recCircleList;
	}

	@JSONField(name = "timeStamp")
	public long getTimeStamp() {
		return timeStamp;
	}

	@JSONField(name = "recCircleList")
	public void setRecForumList(List<RecForumResponse> forumList) {
		this.recCircleList = forumList;
	}

	@JSONField(name = "timeStamp")
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
