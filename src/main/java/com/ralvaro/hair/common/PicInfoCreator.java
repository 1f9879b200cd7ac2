package com.ralvaro.hair.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PicInfo from a parcel; newArray backs typed array unparcelling.
 */
final class PicInfoCreator implements Parcelable.Creator<PicInfo> {

	@Override
	public PicInfo createFromParcel(Parcel in) {
		return new PicInfo(in);
	}

	@Override
	public PicInfo[] newArray(int size) {
		return new PicInfo[size];
	}

}
