/*
 * Parcelable feature topic: title, author, text parts, pictures, a content list, counters, ids, a
 * color, an embedded user and an on-sale value. writeToParcel and the Parcel constructor handle
 * eleven values in one shared order: title, creationTime, author, introduction, pics, contentList,
 * viewNum, featureTopicId, color, user, onSell. isRecommend, uID, conclusion, content, likeNum and
 * commentNum are not written, so after a parcel round trip they hold their initializers: 0 for
 * isRecommend and null for the rest. Any field added to the parcel must go at the same position in
 * both methods.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeatureTopic implements Parcelable {

	private String title = null;

	private Long creationTime = null;

	/**
	 * isRecommend and onSell start at 0 rather than null, but their setters accept null.
	 */
	private Integer isRecommend = 0;

	private String author = null;

	private Long uID = null;

	private String introduction = null;

	private String conclusion = null;

	private String content = null;

	private List<PicResponse> pics = null;

	private List<Content> contentList = null;

	private Integer viewNum = null;

	private Integer likeNum = null;

	private Integer commentNum = null;

	private Long featureTopicId = null;

	private String color = null;
	
	/**
	 * Public as well as exposed through getUser and setUser, so callers can also assign it
	 * directly.
	 */
	public UserDetailInfoBean user = null;
	
	private Integer onSell = 0;
	
	public FeatureTopic() {

	}

	public FeatureTopic(Parcel in) {
		if (in != null) {
			this.title = (String) in.readValue(String.class.getClassLoader());
			this.creationTime = (Long) in.readValue(Long.class.getClassLoader());
			this.author = (String) in.readValue(String.class.getClassLoader());
			this.introduction = (String) in.readValue(String.class.getClassLoader());

			// Each list is rebuilt as a fresh ArrayList, so a pics or contentList that was null
			// when written comes back empty rather than null.
			this.pics = new ArrayList<PicResponse>();
			in.readList(this.pics, PicResponse.class.getClassLoader());

			this.contentList = new ArrayList<Content>();
			in.readList(this.contentList, Content.class.getClassLoader());

			this.viewNum = (Integer) in.readValue(Integer.class.getClassLoader());
			this.featureTopicId = (Long) in.readValue(Long.class.getClassLoader());
			this.color = (String) in.readValue(String.class.getClassLoader());
			
			// Read with readParcelable to match the writeParcelable call in writeToParcel; a null
			// user round-trips as null.
			this.user = in.readParcelable(UserDetailInfoBean.class.getClassLoader());
			
			this.onSell = (Integer) in.readValue(Integer.class.getClassLoader());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAuthor() {
		return author;
	}

	public String getColor() {
		return color;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public String getConclusion() {
		return conclusion;
	}

	public String getContent() {
		return content;
	}

	public List<Content> getContentList() {
		return contentList;
	}

	public Long getCreationTime() {
		return creationTime;
	}

	public Long getFeatureTopicId() {
		return featureTopicId;
	}

	public String getIntroduction() {
		return introduction;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public Integer getLikeNum() {
		return likeNum;
	}

	public Integer getOnSell() {
		return onSell;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	public String getTitle() {
		return title;
	}

	public Long getUID() {
		return uID;
	}

	public UserDetailInfoBean getUser() {
		return user;
	}

	public Integer getViewNum() {
		return viewNum;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentList(List<Content> contentList) {
		this.contentList = contentList;
	}

	public void setCreationTime(Long creationTime) {
		this.creationTime = creationTime;
	}

	public void setFeatureTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setLikeNum(Integer likeNum) {
		this.likeNum = likeNum;
	}

	public void setOnSell(Integer onSell) {
		this.onSell = onSell;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUID(Long uID) {
		this.uID = uID;
	}

	public void setUser(UserDetailInfoBean user) {
		this.user = user;
	}

	public void setViewNum(Integer viewNum) {
		this.viewNum = viewNum;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeValue(this.title);
			dest.writeValue(this.creationTime);
			dest.writeValue(this.author);
			dest.writeValue(this.introduction);
			// writeList passes each element through writeValue, so PicResponse and Content items
			// must be of a type a Parcel can write, or writing throws.
			dest.writeList(this.pics);
			dest.writeList(this.contentList);
			dest.writeValue(this.viewNum);
			dest.writeValue(this.featureTopicId);
			dest.writeValue(this.color);
			dest.writeParcelable(this.user, flags);
			dest.writeValue(onSell);
		}
	}

	/**
	 * Android's Parcelable mechanism looks up this static CREATOR field to rebuild topics and
	 * topic arrays.
	 */
	public static Parcelable.Creator<FeatureTopic> CREATOR = new Parcelable.Creator<FeatureTopic>() {
		public FeatureTopic createFromParcel(Parcel source) {
			return new FeatureTopic(source);
		}

		public FeatureTopic[] newArray(int size) {
			return new FeatureTopic[size];
		}
	};

}
