/*
 * Holds one answer: text, attached pictures, author, creation time, like count and an isBest flag.
 * It is filled through its setters and passed between components as a Parcel, with the picture
 * list and the user object nested inside.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AnswerBean implements Parcelable {
	private String content;
	private List<PicResponse> pics;
	/**
	 * The accessors are named getCreationTime and setCreationTime, so bean-property mapping uses
	 * creationTime rather than this field's spelling.
	 */
	private long createtionTime;
	private UserBasicInfoBean user;
	private long answerId;
	private int likeNum;
	private int isBest;
	
	public AnswerBean() {}
	
	public AnswerBean(Parcel in) {
		if (in != null) {
			content = in.readString();
			// A fresh list is made because readList adds into an existing list. After
			// unparcelling, pics is a list, possibly empty, rather than null.
			pics = new ArrayList<PicResponse>();
			in.readList(pics, PicResponse.class.getClassLoader());
			createtionTime = in.readLong();
			user = in.readParcelable(UserBasicInfoBean.class.getClassLoader());
			answerId = in.readLong();
			likeNum = in.readInt();
			isBest = in.readInt();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getAnswerId() {
		return answerId;
	}

	public String getContent() {
		return content;
	}

	public long getCreationTime() {
		return createtionTime;
	}

	public int getIsBest() {
		return isBest;
	}

	public int getLikeNum() {
		return likeNum;
	}

	@JSONField(name = "pics")
	public List<PicResponse> getPics() {
		return pics;
	}

	public UserBasicInfoBean getUser() {
		return user;
	}

	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}

	public void setContent(String content) {
		this.content = content;
	}	

	public void setCreationTime(long createtionTime) {
		this.createtionTime = createtionTime;
	}

	public void setIsBest(int isBest) {
		this.isBest = isBest;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}
	
	@JSONField(name = "pics")
	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setUser(UserBasicInfoBean user) {
		this.user = user;
	}

	/**
	 * The order here must match the Parcel constructor: content, pics, time, user, answerId,
	 * likeNum, isBest. The pictures go through writeList, so each element must be a type a Parcel
	 * can write.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (out != null) {
			out.writeString(content);
			out.writeList(pics);
			out.writeLong(createtionTime);
			out.writeParcelable(user, flags);
			out.writeLong(answerId);
			out.writeInt(likeNum);
			out.writeInt(isBest);
		}
	}

	public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {

		@Override
		public AnswerBean[] newArray(int size) {
			return new AnswerBean[size];
		}

		@Override
		public AnswerBean createFromParcel(Parcel in) {
			return new AnswerBean(in);
		}
	};
}
