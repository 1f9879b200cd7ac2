/*
 * Recreates PicResponse objects from a parcel through PicResponse's Parcel constructor, and
 * allocates arrays of the requested size for Android.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class PicResponseCreator implements Parcelable.Creator<PicResponse> {

	@Override
	public PicResponse createFromParcel(Parcel in) {
		return new PicResponse(in);
	}

	@Override
	public PicResponse[] newArray(int size) {
		return new PicResponse[size];
	}

}
