/*
 * Holds the listActivity.do reply: an error code and the list of ActivityItem entries. It is
 * marked ResponseFlag(true).
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

/**
 * 获取当前的活动列表,请求返回格式
 */
@ResponseFlag(value = true)
public class ListActivityResponse {
	private int error = 0;
	/**
	 * Null until a setter runs, for example when the reply has no activityList key.
	 */
	private List<ActivityItem> activityList = null;

	/**
	 * The same JSON name on the getter and the setter binds this property to the "activityList"
	 * key for fastjson in both directions.
	 */
	@JSONField(name = "activityList")
	public List<ActivityItem> getActivityList() {
		return activityList;
	}

	public int getError() {
		return error;
	}

	@JSONField(name = "activityList")
	public void setActivityList(List<ActivityItem> activityList) {
		this.activityList = activityList;
	}

	public void setError(int error) {
		this.error = error;
	}

}
