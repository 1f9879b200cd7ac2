/*
 * Holds a page of QuestionBean entries for a product. The list fields come from
 * CommonListResponse, and @JSONField pins the key "questionList".
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetRelatedQuestionByProductResponse extends CommonListResponse {
	
	private List<QuestionBean> questionList;

    @JSONField(name = "questionList")
	public List<QuestionBean> getQuestionList() {
		return questionList;
	}

    @JSONField(name = "questionList")
	public void setQuestionList(List<QuestionBean> questionList) {
		this.questionList = questionList;
	}
    

}
