/*
 * Holds a question slot, a feature topic slot and an int type whose default is TYPE_QUESTION (0);
 * TYPE_FTOPIC is 1. The setters only assign, so nothing keeps type consistent with which slot is
 * filled.
 */
package com.ralvaro.hair.api;

public class ContentListBean {

	public static final int TYPE_QUESTION = 0;
	public static final int TYPE_FTOPIC = 1;

	private int type = TYPE_QUESTION;

	private QuestionBean question = null;

	private FeatureTopic featureTopic = null;

	public FeatureTopic getFeatureTopic() {
		return featureTopic;
	}

	public QuestionBean getQuestion() {
		return question;
	}

	public int getType() {
		return type;
	}

	public void setFeatureTopic(FeatureTopic featureTopic) {
		this.featureTopic = featureTopic;
	}

	public void setQuestion(QuestionBean question) {
		this.question = question;
	}

	public void setType(int type) {
		this.type = type;
	}

}
