package com.ralvaro.hair.api;

import com.ralvaro.hair.b.a.bc;

public class CollectionBean {

	AnswerBean answer;

	FeatureTopic featureTopic;

	Long id;

	ProductBean product;

	QuestionBean question;

	/**
	 * This is boxed and null until set, so check for null before comparing it with the int
	 * constants.
	 */
	Integer type;

	/**
	 * These codes are read from bc when the class loads. Compare type against these constants, not
	 * literal numbers.
	 */
	public static final int TYPE_ANSWER = bc.LikeAnswer.g;
	public static final int TYPE_QUESTION = bc.CollectQuestion.g;
	public static final int TYPE_FTOPIC = bc.CollectFtopic.g;
	public static final int TYPE_PRODUCT = bc.CollectProduct.g;

	public AnswerBean getAnswer() {
		return answer;
	}

	public FeatureTopic getFeatureTopic() {
		return featureTopic;
	}

	public Long getId() {
		return id;
	}

	public ProductBean getProduct() {
		return product;
	}

	public QuestionBean getQuestion() {
		return question;
	}

	public Integer getType() {
		return type;
	}

	public void setAnswer(AnswerBean answer) {
		this.answer = answer;
	}

	public void setFeatureTopic(FeatureTopic featureTopic) {
		this.featureTopic = featureTopic;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setProduct(ProductBean product) {
		this.product = product;
	}

	public void setQuestion(QuestionBean question) {
		this.question = question;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
