/*
 * Describes one video by its URL, type, picture URL, width, height, HTML and info id, and can be
 * moved between Android components as a Parcelable. The Parcel constructor reads the seven fields
 * in the same order that writeToParcel writes them, and CREATOR routes unparcelling through that
 * constructor.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoResponse implements Parcelable {
	private String   videoUrl     = null;
	private int      videoType    = 0;
	private String   picUrl       = null;
	private int      width        = 0;
	private int      height       = 0;
	private String   videoHTML    = null;
	private int      infoId       = 0;
	
	
	public VideoResponse(){
		
	}
	
	/**
	 * A null Parcel leaves every field at its default; the read order must track writeToParcel
	 * exactly, because the fields are stored by position.
	 */
	public VideoResponse(Parcel in){
		if(in != null){
			videoUrl = in.readString();
			videoType = in.readInt();
			picUrl = in.readString();
			width = in.readInt();
			height = in.readInt();
			videoHTML = in.readString();
			infoId = in.readInt();
		}
	}

	public int getHeight() {
		return height;
	}

	public int getInfoId() {
		return infoId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getVideoHTML() {
		return videoHTML;
	}

	public int getVideoType() {
		return videoType;
	}
	
	public String getVideoUrl() {
		return videoUrl;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setVideoHTML(String videoHTML) {
		this.videoHTML = videoHTML;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings are written as they are, so a null videoUrl, picUrl or videoHTML comes back
		// null.
		if(dest != null){
			dest.writeString(videoUrl);
			dest.writeInt(videoType);
			dest.writeString(picUrl);
			dest.writeInt(width);
			dest.writeInt(height);
			dest.writeString(videoHTML);
			dest.writeInt(infoId);
		}
	}

	/**
	 * newArray returns an array of nulls for the Parcelable framework to fill.
	 */
	public static final Parcelable.Creator<VideoResponse> CREATOR = new Parcelable.Creator<VideoResponse>() {
    	public VideoResponse createFromParcel(Parcel in) {
    		return new VideoResponse(in);
    	}
      
    	public VideoResponse[] newArray(int size) {
    		return new VideoResponse[size];
    	}
    };
}
