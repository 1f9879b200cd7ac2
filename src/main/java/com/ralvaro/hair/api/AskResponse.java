package com.ralvaro.hair.api;

/**
 * Reply of ask.do: the id the server gave the new question.
 */
public class AskResponse extends CommonResponse {

	private long questionId;

	public long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
}
