/*
 * Holds the data block of one activity and passes it between Android components through a Parcel,
 * with the nested StylePackage written as its own Parcelable. Fields start as null or 0 and are
 * filled through the setters, and the JSON key "package" is mapped onto packageData.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityData implements Parcelable {
	private String url = null;
	private String schemeUrl = null;
	private StylePackage packageData = null;
	private long blogId = 0;
	private long activityId = 0;
	private long postId = 0;
	private String description;
	
	public ActivityData() {}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A change on one side must
	 * be mirrored on the other, or later values are read from the wrong bytes. A null parcel
	 * leaves every field at its default.
	 */
	public ActivityData(Parcel in) {
		if (in != null) {
			url = in.readString();
			packageData = in.readParcelable(StylePackage.class.getClassLoader());
			blogId = in.readLong();
			activityId = in.readLong();
			description = in.readString();
			postId = in.readLong();
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public long getActivityId() {
		return activityId;
	}
	public long getBlogId() {
		return blogId;
	}
	public String getDescription() {
		return description;
	}
	@JSONField(name = "package")
	public StylePackage getPackageData() {
		return packageData;
	}
	public long getPostId() {
		return postId;
	}
	public String getSchemeUrl() {
		return schemeUrl;
	}

	public String getUrl() {
		return url;
	}
	
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	@JSONField(name = "package")
	public void setPackageData(StylePackage packageData) {
		this.packageData = packageData;
	}
	public void setPostId(long postId) {
		this.postId = postId;
	}
	public void setSchemeUrl(String schemeUrl) {
		this.schemeUrl = schemeUrl;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Write order is url, package, blogId, activityId, description, postId, and the Parcel
	 * constructor reads that same sequence. A null destination writes nothing.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (out != null) {
			out.writeString(url);
			out.writeParcelable(packageData, flags);
			out.writeLong(blogId);
			out.writeLong(activityId);
			out.writeString(description);
			out.writeLong(postId);
		}
	}
	
	/**
	 * The platform uses this to rebuild instances from a Parcel. newArray only allocates an empty
	 * array of the given size.
	 */
	public static final Parcelable.Creator<ActivityData> CREATOR = new 
			Parcelable.Creator<ActivityData>() {

		@Override
		public ActivityData createFromParcel(Parcel source) {
			return new ActivityData(source);
		}

		@Override
		public ActivityData[] newArray(int size) {
			return new ActivityData[size];
		}
		
	};
}
