/*
 * Carries search results on top of CommonListResponse: brand, product and question lists plus a
 * product count. The lists stay null, and productNumber stays 0, unless the JSON supplies them, so
 * callers should check each list for null before iterating.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SearchResponse extends CommonListResponse {
	private List<ProductBean.Brand> brandList = null;
	private int productNumber = 0;
	private List<ProductBean> productList = null;
	private List<QuestionBean> questionList = null;

	/**
	 * Binds both brandList accessors to the JSON key of the same name.
	 */
	@JSONField(name = "brandList")
	public List<ProductBean.Brand> getBrandList() {
		return brandList;
	}

	public List<ProductBean> getProductList() {
		return productList;
	}

	public int getProductNumber() {
		return productNumber;
	}

	@JSONField(name = "questionList")
	public List<QuestionBean> getQuestionList() {
		return questionList;
	}

	@JSONField(name = "brandList")
	public void setBrandList(List<ProductBean.Brand> brandList) {
		this.brandList = brandList;
	}

	@JSONField(name = "productList")
	public void setProductList(List<ProductBean> productList) {
		this.productList = productList;
	}

	public void setProductNumber(int productNumber) {
		this.productNumber = productNumber;
	}

	@JSONField(name = "questionList")
	public void setQuestionList(List<QuestionBean> questionList) {
		this.questionList = questionList;
	}

}
