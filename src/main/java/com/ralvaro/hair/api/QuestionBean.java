/*
 * Models a question with its author, counts and one related answer, and moves all eight fields
 * through an Android parcel. writeToParcel and the Parcel constructor use one fixed order, and
 * QuestionBeanCreator calls that constructor through CREATOR.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionBean implements Parcelable {
	private String title;
	private String content;
	/**
	 * Reached through getCreationTime and setCreationTime, so JSON and callers use the property
	 * name creationTime for this field.
	 */
	private long createtionTime;
	private UserBasicInfoBean user;
	private long questionId;
	private int answerNum;
	private int viewNum;
	private AnswerBean relatedAnswer;

	public QuestionBean() {

	}

	/**
	 * Reads in the order written: title, content, createtionTime, user, questionId, answerNum,
	 * viewNum, relatedAnswer. Each nested bean is read with its own class loader, and a null
	 * parcel leaves the defaults.
	 */
	public QuestionBean(Parcel in) {
		if (in != null) {
			title = in.readString();
			content = in.readString();
			createtionTime = in.readLong();
			user = in
					.readParcelable(UserBasicInfoBean.class.getClassLoader());
			questionId = in.readLong();
			answerNum = in.readInt();
			viewNum = in.readInt();
			relatedAnswer = in.readParcelable(AnswerBean.class.getClassLoader());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getAnswerNum() {
		return answerNum;
	}

	public String getContent() {
		return content;
	}

	public long getCreationTime() {
		return createtionTime;
	}

	public long getQuestionId() {
		return questionId;
	}

	public AnswerBean getRelatedAnswer() {
		return relatedAnswer;
	}

	public String getTitle() {
		return title;
	}

	public UserBasicInfoBean getUser() {
		return user;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreationTime(long creationTime) {
		this.createtionTime = creationTime;
	}

	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}

	public void setRelatedAnswer(AnswerBean relatedAnswer) {
		this.relatedAnswer = relatedAnswer;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser(UserBasicInfoBean user) {
		this.user = user;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public static final Parcelable.Creator<QuestionBean> CREATOR = new QuestionBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeString(title);
			dest.writeString(content);
			dest.writeLong(createtionTime);
			dest.writeParcelable(user, flags);
			dest.writeLong(questionId);
			dest.writeInt(answerNum);
			dest.writeInt(viewNum);
			dest.writeParcelable(relatedAnswer, flags);
		}
	}

}
