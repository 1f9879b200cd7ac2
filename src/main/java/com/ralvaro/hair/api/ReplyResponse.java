/*
 * Bean for one reply in a thread as fastjson reads it: the replying user, an optional referenced
 * user and referenced reply, text, pictures, a product list, a recommendation reason, and credit
 * and experience values. pics, productList, rUser and rReply stay null when their keys are absent,
 * while content defaults to an empty string.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReplyResponse {

	
	public ReplyResponse() {
		
	}

	private long postId = 0;

	private long replyTime = 0;

	private UserResponse user = null;
	
	private UserResponse rUser = null;
	

	private List<PicResponse> pics = null;

	private long replyID = 0;

	private String content = "";

	private ReferenceReply rReply = null;

	private int floorNum = 0;

	private int experience = 0;

	private int credit = 0;
	

	private List<ProductItem> productList = null;
	
	private String recReason;
	

	public String getContent() {
		return content;
	}
	
	@JSONField(name="credit")
	public int getCredit() {
		return credit;
	}
	
	@JSONField(name="experience")
	public int getExperience() {
		return experience;
	}

	public int getFloorNum() {
		return floorNum;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	public long getPostId() {
		return postId;
	}
	@JSONField(name = "productList")
	public List<ProductItem> getProductList() {
		return productList;
	}

	/**
	 * The getter is named getRReply, and the annotation pins its JSON key to rReply; setRReply
	 * carries the same key.
	 */
	@JSONField(name = "rReply")
	public ReferenceReply getRReply() {
		return rReply;
	}

	public UserResponse getRUser() {
		return rUser;
	}
	
	@JSONField(name = "recReason")
	public String getRecReason() {
		return recReason;
	}

	public long getReplyID() {
		return replyID;
	}

	public long getReplyTime() {
		return replyTime;
	}

	public UserResponse getUser() {
		return user;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	@JSONField(name = "credit")
	public void setCredit(int credit) {
		this.credit = credit;
	}
	
	@JSONField(name = "experience")
	public void setExperience(int experience) {
		this.experience = experience;
	}

	public void setFloorNum(int floorNum) {
		this.floorNum = floorNum;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	@JSONField(name = "productList")
	public void setProductList(List<ProductItem> productList) {
		this.productList = productList;
	}

	@JSONField(name = "rReply")
	public void setRReply(ReferenceReply reply) {
		this.rReply = reply;
	}
	

	public void setRUser(UserResponse rUser) {
		this.rUser = rUser;
	}

	@JSONField(name = "recReason")
	public void setRecReason(String recReason) {
		this.recReason = recReason;
	}

	public void setReplyID(long replyID) {
		this.replyID = replyID;
	}

	public void setReplyTime(long replyTime) {
		this.replyTime = replyTime;
	}

	public void setUser(UserResponse user) {
		this.user = user;
	}

	/**
	 * Prints only postId, replyTime, user, pics, replyID, content and floorNum. The referenced
	 * reply and user, the products, the reason, the credit and the experience are left out, and
	 * user and pics print through their own toString or as null.
	 */
	@Override
	public String toString() {
		return "ReplyResponse [postId=" + postId + ",replyTime=" + replyTime
				+ ", user=" + user + ", pics=" + pics + ", replyID=" + replyID
				+ ", content=" + content + ", floorNum=" + floorNum + "]";
	}

}
