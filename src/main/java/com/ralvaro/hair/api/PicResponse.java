/*
 * Describes one picture: its id, three image URLs, like count and size, read from JSON under keys
 * such as org, thumb-s and thumb-b. writeToParcel and the Parcel constructor move every field
 * except localUrl in one fixed order, and PicResponseCreator triggers that constructor through
 * CREATOR.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PicResponse implements Parcelable {
	private long picID = 0;
	/**
	 * The three URL strings start as empty strings, not null, so a bean made by the no-argument
	 * constructor prints and parcels them as empty.
	 */
	private String orgImg = "";
	private String smallThumb = "";
	private String largeThumb = "";
	private int loveNum = 0;
	private int width;
	private int height;
	/**
	 * Path of the picture on this device while it is not uploaded yet; it does not cross a
	 * parcel.
	 */
	private String localUrl;

	public PicResponse() {

	}

	/**
	 * Reads in the order writeToParcel writes: largeThumb, orgImg, picID, smallThumb, loveNum,
	 * width, height. A null parcel leaves the defaults in place.
	 */
	public PicResponse(Parcel in) {
		if (in != null) {
			largeThumb = in.readString();
			orgImg = in.readString();
			picID = in.readLong();
			smallThumb = in.readString();
			loveNum = in.readInt();
			width = in.readInt();
			height = in.readInt();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getHeight() {
		return height;
	}

	@JSONField(name = "thumb-b")
	public String getLargeThumb() {
		return largeThumb;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public int getLoveNum() {
		return loveNum;
	}

	@JSONField(name = "org")
	public String getOrgImg() {
		return orgImg;
	}

	public long getPicID() {
		return picID;
	}

	@JSONField(name = "thumb-s")
	public String getSmallThumb() {
		return smallThumb;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@JSONField(name = "thumb-b")
	public void setLargeThumb(String largeThumb) {
		this.largeThumb = largeThumb;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	@JSONField(name = "org")
	public void setOrgImg(String orgImg) {
		this.orgImg = orgImg;
	}

	public void setPicID(long picID) {
		this.picID = picID;
	}

	@JSONField(name = "thumb-s")
	public void setSmallThumb(String smallThumb) {
		this.smallThumb = smallThumb;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		return "PicResponse [largeThumb=" + largeThumb + ", orgImg=" + orgImg
				+ ", picID=" + picID + ", smallThumb=" + smallThumb
				+ ", loveNum=" + loveNum + "]";
	}

	public static final Parcelable.Creator<PicResponse> CREATOR = new PicResponseCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			// Null URLs are written as empty strings, so a bean whose largeThumb was set to null
			// comes back from a parcel with largeThumb equal to "" rather than null.
			dest.writeString(largeThumb == null ? "" : largeThumb);
			dest.writeString(orgImg == null ? "" : orgImg);
			dest.writeLong(picID);
			dest.writeString(smallThumb == null ? "" : smallThumb);
			dest.writeInt(loveNum);
			dest.writeInt(width);
			dest.writeInt(height);
		}
	}
}
