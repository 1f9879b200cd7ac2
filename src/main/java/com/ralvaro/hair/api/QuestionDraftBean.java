package com.ralvaro.hair.api;

/**
 * 保存用户提问的草稿: the title and content of the one question being written.
 */
public class QuestionDraftBean {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
