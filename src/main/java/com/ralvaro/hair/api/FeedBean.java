package com.ralvaro.hair.api;

/**
 * <code>FeedBean</code> 一条动态: what a user did (type) and to which question, answer or product.
 * Only the objects the type is about are present; the others stay null.
 */
public class FeedBean {

	/**
	 * 动态类型. Answer, like and view carry a question with its answer, ask carries a question, used
	 * and speak-high carry a product.
	 */
	public static enum FeedType {

		TYPE_ANSWER(0), TYPE_ASK(1), TYPE_USED(2), TYPE_SPEAKHIGH(3), TYPE_LIKE(4), TYPE_VIEWED(5);

		public int type;

		FeedType(int argtype) {
			this.type = argtype;
		}
	}

	private int type;

	private UserBasicInfoBean user;

	private QuestionBean question;

	private AnswerBean answer;

	private ProductBean product;

	public int getType() {
		return type;
	}

	public UserBasicInfoBean getUser() {
		return user;
	}

	public QuestionBean getQuestion() {
		return question;
	}

	public AnswerBean getAnswer() {
		return answer;
	}

	public ProductBean getProduct() {
		return product;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser(UserBasicInfoBean user) {
		this.user = user;
	}

	public void setQuestion(QuestionBean question) {
		this.question = question;
	}

	public void setAnswer(AnswerBean answer) {
		this.answer = answer;
	}

	public void setProduct(ProductBean product) {
		this.product = product;
	}
}
