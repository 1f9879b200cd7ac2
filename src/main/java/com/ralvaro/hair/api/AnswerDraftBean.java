/*
 * Keeps a user's unsent answer text for one question.
 */
package com.ralvaro.hair.api;

import android.text.TextUtils;

/**
 * 保存用户的草稿
 *
 */
public class AnswerDraftBean {
	private long questionId;
	private String content;
	
	public AnswerDraftBean() {}
	
	public AnswerDraftBean(long questionId, String content) {
		this.questionId = questionId;
		this.content = content;
	}
	
	/**
	 * Two drafts are equal when their questionIds match and their contents match by
	 * TextUtils.equals, which treats two null strings as equal. For example, (7, null) equals (7,
	 * null) but not (8, null). A null argument casts to null and falls through to this == o, which
	 * gives false.
	 */
	@Override
	public boolean equals(Object o) {
		AnswerDraftBean bean = (AnswerDraftBean) o;
		if (bean != null) {
			boolean questionEqual = questionId == bean.getQuestionId();
			boolean contentEqual = TextUtils.equals(content, bean.getContent());
			return questionEqual && contentEqual;
		} else {
			return (this == o);
		}
	}
	
	public String getContent() {
		return content;
	}
	
	public long getQuestionId() {
		return questionId;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
}
