/*
 * Bean for the getProductInfo.do reply, filled through setters and read through getters. Every
 * field starts null and stays null when the reply leaves it out, so a screen must null-check the
 * product, the question list and the share texts before using them.
 */
package com.ralvaro.hair.api;

import java.util.List;

/**
 * <code>GetProductInfoResponse</code> 商品详情响应: the product, one page of its questions and what
 * a share of it shows. Paging fields come from CommonListResponse.
 */
public class GetProductInfoResponse extends CommonListResponse {

	private ProductBean product = null;

	private List<QuestionBean> questionList = null;

	/**
	 * The three share strings are kept apart from the product, and each may be null on its own.
	 */
	private String shareUrl = null;

	private String shareTitle = null;

	private String shareDesc = null;

	public ProductBean getProduct() {
		return product;
	}

	public List<QuestionBean> getQuestionList() {
		return questionList;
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

	public void setProduct(ProductBean product) {
		this.product = product;
	}

	public void setQuestionList(List<QuestionBean> questionList) {
		this.questionList = questionList;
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
