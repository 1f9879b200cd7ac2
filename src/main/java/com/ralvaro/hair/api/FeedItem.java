/*
 * Holds one feed entry as a plain mutable bean where each private field has a matching getter and
 * setter and nothing validates or converts values. Three int constants give the codes 0, 1 and 2
 * for blog, work and URL entries, and static getters return the same values for callers that want
 * a method. Lists of these entries arrive through ListFeedResponse.getFeedList.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class FeedItem {
	public static final int TYPE_BLOG = 0;
	public static final int TYPE_WORK = 1;
	public static final int TYPE_URL = 2;
	
	public static int getTypeBlog(){
		return TYPE_BLOG;
	}
	
	public static int getTypeWork(){
		return TYPE_WORK;
	}
	
	public static int getTypeUrl(){
		return TYPE_URL;
	}
	
	private int commentsNum;
	private long feedId;
	private String info;
	private int loveNum;
	/**
	 * The setter stores the list reference it is given, and the getter returns that same
	 * reference.
	 */
	private List<PicResponse> pics;
	private long sendTime;
	private long sourceId;
	private String thumbURL;
	private String title;
	/**
	 * Entry kind. The setter stores any int without checking it against the TYPE_ constants.
	 */
	private int type;
	private String url;
	private UserResponse user;


	public int getCommentsNum() {
		return commentsNum;
	}

	public long getFeedId() {
		return feedId;
	}

	public String getInfo() {
		return info;
	}

	public int getLoveNum() {
		return loveNum;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	public long getSendTime() {
		return sendTime;
	}
	
	public long getSourceId(){
		return sourceId;
	}

	public String getThumbURL() {
		return thumbURL;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public UserResponse getUser() {
		return user;
	}

	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	
	public void setSourceId(long workId){
		this.sourceId = workId;
	}

	public void setThumbURL(String thumbURL) {
		this.thumbURL = thumbURL;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser(UserResponse user) {
		this.user = user;
	}
	@Override
	public String toString() {
		// Only some fields are printed: feedId, the two counts, pics and url are left out, and
		// user is printed through its own toString.
		return "FeedItem [sourceId=" + sourceId + ", thumbURL=" + thumbURL
				+ ", user=" + user + ", title=" + title + ", sendTime="
				+ sendTime + ", type=" + type + ", info=" + info + "]";
	}
}
