/*
 * Holds a reply with string content and error fields; the fastjson JSONField annotations bind each
 * getter and setter to the JSON keys content and error.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateUserWithAliasResponse {
	private String content;
	private String error;
	
	@JSONField(name = "content")
	public String getContent() {
		return content;
	}
	
	@JSONField(name = "error")
	public String getError() {
		return error;
	}
	
	@JSONField(name = "content")
	public void setContent(String content) {
		this.content = content;
	}
	
	@JSONField(name = "error")
	public void setError(String error) {
		this.error = error;
	}
	
	
}
