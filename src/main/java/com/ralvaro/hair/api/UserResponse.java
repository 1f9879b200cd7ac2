package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of a post, reply, blog or comment as the forum lists carry it: id, nickname and
 * avatar thumbnail url.
 */
public class UserResponse implements Parcelable {

	private long uID;
	private String userName;
	private String avatarURL;

	public UserResponse() {

	}

	/**
	 * Reads in the order writeToParcel writes: uID, userName, avatarURL.
	 */
	public UserResponse(Parcel in) {
		if (in != null) {
			this.uID = in.readLong();
			this.userName = in.readString();
			this.avatarURL = in.readString();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(uID);
		dest.writeString(userName);
		dest.writeString(avatarURL);
	}

	public static final Parcelable.Creator<UserResponse> CREATOR = new Parcelable.Creator<UserResponse>() {

		@Override
		public UserResponse createFromParcel(Parcel source) {
			return new UserResponse(source);
		}

		@Override
		public UserResponse[] newArray(int size) {
			return new UserResponse[size];
		}
	};

	public long getuID() {
		return uID;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public void setuID(long uID) {
		this.uID = uID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}
}
