package com.ralvaro.hair.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A style the user favours: the loved work and its thumbnail, as it travels in a Parcel.
 */
public class UserFavStyle implements Parcelable {

	public static final Parcelable.Creator CREATOR = new UserFavStyleCreator();

	private long workId;
	private String thumbUrl;

	/**
	 * Reads in the order writeToParcel writes.
	 */
	UserFavStyle(Parcel in) {
		workId = in.readLong();
		thumbUrl = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(workId);
		dest.writeString(thumbUrl);
	}
}
