/*
 * Bean for one page of the newest questions; questionList stays null when the reply omits it, so
 * callers check it before iterating.
 */
package com.ralvaro.hair.api;

import java.util.List;

/**
 * <code>ListNewQuestionResponse</code> 最新问答响应. Paging fields come from CommonListResponse.
 */
public class ListNewQuestionResponse extends CommonListResponse {

	private List<QuestionBean> questionList = null;

	public List<QuestionBean> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<QuestionBean> questionList) {
		this.questionList = questionList;
	}
}
