package com.ralvaro.hair.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture, by its address (a web url or a local uri) for viewing, or by its id and kind
 * ("W" for a work) when it is the target of a love.
 */
public class PicInfo implements Parcelable {

	public static final Parcelable.Creator<PicInfo> CREATOR = new PicInfoCreator();

	private String url = null;
	private long id = 0;
	private String type = null;

	private PicInfo() {
	}

	/**
	 * Read order must match writeToParcel: url, id, type.
	 */
	PicInfo(Parcel in) {
		url = in.readString();
		id = in.readLong();
		type = in.readString();
	}

	public static PicInfo create(String url) {
		final PicInfo info = new PicInfo();
		info.url = url;
		return info;
	}

	public static PicInfo create(long id, String type) {
		final PicInfo info = new PicInfo();
		info.id = id;
		info.type = type;
		return info;
	}

	public String getUrl() {
		return url;
	}

	public long getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeLong(id);
		dest.writeString(type);
	}
}
