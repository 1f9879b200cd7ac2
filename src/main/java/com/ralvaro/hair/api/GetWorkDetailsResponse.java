/*
 * Holds the full description of one work: text attributes of the hair, two int counters, three
 * long ids, a list of WorkPhotoItem photos, the stylist as a HairStylistInfoItem and a ShareInfo.
 * Every field is a plain bean property, with a getter and setter and no logic between them.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;
import com.ralvaro.hair.model.work.WorkPhotoItem;

import java.util.List;

@ResponseFlag(value = true)
public class GetWorkDetailsResponse {

	private String maintance;
	private String thumbURL;
	private String hairWave;
	private String color;
	/**
	 * stylist, photos and shareInfo are the only fields that hold objects other than Strings; each
	 * stays null until its setter runs.
	 */
	private HairStylistInfoItem stylist;
	private String length;
	private long workId;
	private String hairTexture;
	private String faceShape;
	private String hairVolume;
	/**
	 * WorkPhotoItem comes from the model.work package rather than this one; the list is null until
	 * setPhotos runs.
	 */
	private List<WorkPhotoItem> photos;
	/**
	 * postId, styleId and workId are separate long ids kept side by side, and nothing in this
	 * class links them.
	 */
	private long postId;
	private String designConcept;
	/**
	 * loveNum and commentsNum are int counters that stay 0 when their setters are never called.
	 */
	private int loveNum;
	private long styleId;
	private ShareInfo shareInfo;
	private int commentsNum;
	
	public String getColor() {
		return color;
	}

	public int getCommentsNum() {
		return commentsNum;
	}

	public String getDesignConcept() {
		return designConcept;
	}

	public String getFaceShape() {
		return faceShape;
	}

	public String getHairTexture() {
		return hairTexture;
	}

	public String getHairVolume() {
		return hairVolume;
	}

	public String getHairWave() {
		return hairWave;
	}

	public String getLength() {
		return length;
	}
	
	public int getLoveNum() {
		return loveNum;
	}

	public String getMaintance() {
		return maintance;
	}
	
	public List<WorkPhotoItem> getPhotos() {
		return photos;
	}
	
	public long getPostId() {
		return postId;
	}

	public ShareInfo getShareInfo() {
		return shareInfo;
	}
	
	public long getStyleId() {
		return styleId;
	}
	
	public HairStylistInfoItem getStylist() {
		return stylist;
	}
	
	public String getThumbURL() {
		return thumbURL;
	}
	
	public long getWorkId() {
		return workId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}

	public void setDesignConcept(String designConcept) {
		this.designConcept = designConcept;
	}

	public void setFaceShape(String faceShape) {
		this.faceShape = faceShape;
	}

	public void setHairTexture(String hairTexture) {
		this.hairTexture = hairTexture;
	}

	public void setHairVolume(String hairVolume) {
		this.hairVolume = hairVolume;
	}

	public void setHairWave(String hairWave) {
		this.hairWave = hairWave;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	public void setMaintance(String maintance) {
		this.maintance = maintance;
	}

	public void setPhotos(List<WorkPhotoItem> photos) {
		this.photos = photos;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

	public void setStyleId(long styleId) {
		this.styleId = styleId;
	}

	public void setStylist(HairStylistInfoItem stylist) {
		this.stylist = stylist;
	}

	public void setThumbURL(String thumbURL) {
		this.thumbURL = thumbURL;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}

	/**
	 * Lists every field except commentsNum, so that counter never appears in this text; stylist,
	 * photos and shareInfo print through their own toString.
	 */
	@Override
	public String toString() {
		return "GetWorkDetailsResponse [maintance=" + maintance + ", thumbURL="
				+ thumbURL + ", hairWave=" + hairWave + ", color=" + color
				+ ", stylist=" + stylist + ", length=" + length + ", workId="
				+ workId + ", hairTexture=" + hairTexture + ", faceShape="
				+ faceShape + ", hairVolume=" + hairVolume + ", photos="
				+ photos + ", postId=" + postId + ", designConcept="
				+ designConcept + ", loveNum=" + loveNum + ", styleId="
				+ styleId + ", shareInfo=" + shareInfo + "]";
	}

}
