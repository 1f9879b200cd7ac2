/*
 * One collected item: an id, an Integer type code and four optional slots for an answer, a feature
 * topic, a product or a question. The TYPE_ constants take their codes from CollectionType.
 */
package com.ralvaro.hair.api;

public class CollectionBean {

	AnswerBean answer;

	FeatureTopic featureTopic;

	Long id;

	ProductBean product;

	QuestionBean question;

	/**
	 * Boxed, so it may be null; comparing it with == against an int constant unboxes it and throws
	 * NullPointerException when unset.
	 */
	Integer type;

	/**
	 * These codes are read from CollectionType when the class loads. Compare type against these constants, not
	 * literal numbers.
	 */
	public static final int TYPE_ANSWER = CollectionType.LikeAnswer.code;
	/**
	 * Because these are read from enum fields, they are not compile-time constants and cannot be
	 * used as switch case labels; compare with if instead.
	 */
	public static final int TYPE_QUESTION = CollectionType.CollectQuestion.code;
	public static final int TYPE_FTOPIC = CollectionType.CollectFtopic.code;
	public static final int TYPE_PRODUCT = CollectionType.CollectProduct.code;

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
