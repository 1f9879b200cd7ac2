/*
 * Parcelable.Creator for ShareInfo. It delegates to the Parcel constructor and makes arrays of
 * null slots.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareInfoCreator implements Parcelable.Creator<ShareInfo> {
	@Override
	public ShareInfo[] newArray(int size) {
		return new ShareInfo[size];
	}
	
	@Override
	public ShareInfo createFromParcel(Parcel source) {
		return new ShareInfo(source);
	}
}
