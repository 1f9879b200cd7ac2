package com.ralvaro.hair.api;

/**
 * Reply of answer.do: the id the server gave the new answer.
 */
public class AnswerResponse extends CommonResponse {

	private long answerId;

	public long getAnswerId() {
		return answerId;
	}

	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}
}
