/*
 * Fills a GetQuestionDetailRequest's package-private fields directly: the constructor sets five of
 * them and setAnswerId sets the optional sixth.
 */
package com.ralvaro.hair.api;

/**
 * mark is the cursor of the answer page, 0 for the first one.
 */
public class GetQuestionDetailRequest$Builder {

	private GetQuestionDetailRequest request = null;

	public GetQuestionDetailRequest$Builder(long questionId, int pre, long mark,
			int hasQuestion, int hasRelated) {
		request = new GetQuestionDetailRequest();
		request.questionId = questionId;
		request.pre = pre;
		request.mark = mark;
		request.hasQuestion = hasQuestion;
		request.hasRelated = hasRelated;
	}

	/**
	 * Unless this is called, answerId stays 0, the value its OptionalParam annotation names as
	 * default.
	 */
	public GetQuestionDetailRequest$Builder setAnswerId(long answerId) {
		request.answerId = answerId;
		return this;
	}

	/**
	 * Returns the same request each time, so a later setAnswerId still changes an already created
	 * request.
	 */
	public GetQuestionDetailRequest create() {
		return request;
	}
}
