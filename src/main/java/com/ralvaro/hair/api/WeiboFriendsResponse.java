/*
 * Response page of users with previous and next cursors and a total count, read from JSON. The
 * cursor and total fields are bound to the snake_case keys next_cursor, previous_cursor and
 * total_number, while users carries no JSONField name.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(true)
public class WeiboFriendsResponse {

	private int previousCursor;
	private int nextCursor;
	private int totalNumber;
	/**
	 * Stays null if the body has no users entry.
	 */
	private List<WeiboUserInfoResponse> users;
	
	
	@JSONField(name = "next_cursor")
	public int getNextCursor() {
		return nextCursor;
	}
	
	@JSONField(name = "previous_cursor")
	public int getPreviousCursor() {
		return previousCursor;
	}
	
	@JSONField(name="total_number")
	public int getTotalNumber() {
		return totalNumber;
	}
	
	public List<WeiboUserInfoResponse> getUsers() {
		return users;
	}

	@JSONField(name = "next_cursor")
	public void setNextCursor(int nextCursor) {
		this.nextCursor = nextCursor;
	}
	
	@JSONField(name = "previous_cursor")
	public void setPreviousCursor(int previousCursor) {
		this.previousCursor = previousCursor;
	}
	
	@JSONField(name = "total_number")
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	public void setUsers(List<WeiboUserInfoResponse> users) {
		this.users = users;
	}
}
