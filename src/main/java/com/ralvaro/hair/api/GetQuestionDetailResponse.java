/*
 * Bean for the getQuestionDetail.do reply, filled through setters and read through getters. Each
 * field starts null and stays null when the reply omits it, so every getter's result needs a null
 * check before use.
 */
package com.ralvaro.hair.api;

import java.util.List;

/**
 * <code>GetQuestionDetailResponse</code> 问题详情响应: the question, one page of its answers, the
 * related questions and products, and what a share of it shows. Paging fields come from
 * CommonListResponse.
 */
public class GetQuestionDetailResponse extends CommonListResponse {

	/**
	 * Can be null while the answer list is present, so a screen showing the answers must not
	 * assume the question came with them.
	 */
	private QuestionBean question = null;

	/**
	 * Holds only the answers of the page just fetched, not every answer of the question.
	 */
	private List<AnswerBean> answerList = null;

	/**
	 * The related lists are independent of the answer page; either can be null or empty while
	 * answers are present.
	 */
	private List<QuestionBean> relatedQuestionList = null;

	private List<ProductBean> relatedProductList = null;

	/**
	 * The share strings are kept apart from the question, so they can be read even when question
	 * is null.
	 */
	private String shareUrl = null;

	private String shareTitle = null;

	private String shareDesc = null;

	public QuestionBean getQuestion() {
		return question;
	}

	public List<AnswerBean> getAnswerList() {
		return answerList;
	}

	public List<QuestionBean> getRelatedQuestionList() {
		return relatedQuestionList;
	}

	public List<ProductBean> getRelatedProductList() {
		return relatedProductList;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setQuestion(QuestionBean question) {
		this.question = question;
	}

	public void setAnswerList(List<AnswerBean> answerList) {
		this.answerList = answerList;
	}

	public void setRelatedQuestionList(List<QuestionBean> relatedQuestionList) {
		this.relatedQuestionList = relatedQuestionList;
	}

	public void setRelatedProductList(List<ProductBean> relatedProductList) {
		this.relatedProductList = relatedProductList;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
}
