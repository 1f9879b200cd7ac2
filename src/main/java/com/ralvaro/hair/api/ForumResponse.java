/*
 * Carries one forum section, read from JSON and passed between Android components as a Parcelable.
 * The JSON mapping renames the thread list key to threadList through the annotated getter and
 * setter, while other properties map by name. writeToParcel and the Parcel constructor must stay
 * in lockstep, writing and reading the same twelve fields in the same order. CREATOR routes
 * unparceling to that constructor.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 版块资讯返回
 */
public class ForumResponse implements Parcelable {

	/**
	 * @fieldName: TYPE_GENERAL
	 * @fieldType: String
	 * @Description: 通用类型
	 */
	public static final String TYPE_GENERAL = "general";

	/**
	 * @fieldName: TYPE_PICTURE
	 * @fieldType: String
	 * @Description: 图片类型
	 */
	public static final String TYPE_PICTURE = "picture";

	/**
	 * Each field starts non-null and empty or zero. An instance from the no-argument constructor,
	 * or a JSON object missing keys, therefore reads blank values instead of null.
	 */
	private long dateline = 0L;
	private List<ThreadResponse> threads = new ArrayList<ThreadResponse>();
	private String subject = "";
	private int threadsNum = 0;
	private long timeStamp = 0L;
	private String type = "";
	private long fid = 0L;
	private String content = "";
	private String orgPic = "";
	private String thumbPic = "";
	private String titleColor = "";
	private int subscribed = 0;

	public ForumResponse() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
	 * so reordering either side shifts every later field into the wrong slot.
	 */
	public ForumResponse(Parcel parcel) {
		// With a null parcel, the fields keep their initializer defaults.
		if (null != parcel) {
			dateline = parcel.readLong();
			// readList appends into an existing list, so a fresh list is made first.
			// ThreadResponse's class loader lets the parcel rebuild the elements.
			threads = new ArrayList<ThreadResponse>();
			parcel.readList(threads, ThreadResponse.class.getClassLoader());
			subject = parcel.readString();
			threadsNum = parcel.readInt();
			timeStamp = parcel.readLong();
			type = parcel.readString();
			fid = parcel.readLong();
			content = parcel.readString();
			orgPic = parcel.readString();
			thumbPic = parcel.readString();
			titleColor = parcel.readString();
			subscribed = parcel.readInt();
		}
	}

	/**
	 * Android uses CREATOR to unparcel instances and to allocate typed arrays. Both delegate to
	 * the Parcel constructor and plain array allocation.
	 */
	public static final Parcelable.Creator<ForumResponse> CREATOR = new Parcelable.Creator<ForumResponse>() {
		@Override
		public ForumResponse createFromParcel(Parcel source) {
			return new ForumResponse(source);
		}

		@Override
		public ForumResponse[] newArray(int size) {
			return new ForumResponse[size];
		}
	};

	@Override
	public int describeContents() {
		// None of the written values is a file descriptor, so no content flags are reported.
		return 0;
	}

	public String getContent() {
		return content;
	}

	public long getDateline() {
		return dateline;
	}

	public long getFid() {
		return fid;
	}

	public String getOrgPic() {
		return orgPic;
	}

	public String getSubject() {
		return subject;
	}

	public int getSubscribed() {
		return subscribed;
	}

	/**
	 * Maps the JSON key threadList onto threads. setThreads carries the same annotation, so both
	 * directions use that key.
	 */
	@JSONField(name = "threadList")
	public List<ThreadResponse> getThreads() {
		return threads;
	}

	public int getThreadsNum() {
		return threadsNum;
	}

	public String getThumbPic() {
		return thumbPic;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getTitleColor() {
		return titleColor;
	}

	public String getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateline(long dateline) {
		this.dateline = dateline;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setOrgPic(String orgPic) {
		this.orgPic = orgPic;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSubscribed(int subscribed) {
		this.subscribed = subscribed;
	}

	@JSONField(name = "threadList")
	public void setThreads(List<ThreadResponse> threads) {
		this.threads = threads;
	}

	public void setThreadsNum(int threadsNum) {
		this.threadsNum = threadsNum;
	}

	public void setThumbPic(String thumbPic) {
		this.thumbPic = thumbPic;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "ForumResponse [dateline=" + dateline + ", threads=" + threads
				+ ", subject=" + subject + ", threadsNum=" + threadsNum
				+ ", timeStamp=" + timeStamp + ", type=" + type + ", fid="
				+ fid + ", content=" + content + ", orgPic=" + orgPic
				+ ", thumbPic=" + thumbPic + "]";
	}

	/**
	 * A null dest writes nothing. The order below is the contract the Parcel constructor reads
	 * back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (null != dest) {
			dest.writeLong(dateline);
			// A null threads list is written as absent and comes back as the empty list the Parcel
			// constructor creates.
			dest.writeList(threads);
			dest.writeString(subject);
			dest.writeInt(threadsNum);
			dest.writeLong(timeStamp);
			dest.writeString(type);
			dest.writeLong(fid);
			dest.writeString(content);
			dest.writeString(orgPic);
			dest.writeString(thumbPic);
			dest.writeString(titleColor);
			dest.writeInt(subscribed);
		}
	}

}
