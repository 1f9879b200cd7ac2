/*
 * Parcelable creator that rebuilds PickPhotoActivity$PhotoItem objects through their Parcel
 * constructor and allocates typed arrays of them.
 */
package com.ralvaro.hair.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoItemCreator implements
		Parcelable.Creator<PickPhotoActivity$PhotoItem> {
	@Override
	public PickPhotoActivity$PhotoItem createFromParcel(Parcel in) {
		return new PickPhotoActivity$PhotoItem(in);
	}

	@Override
	public PickPhotoActivity$PhotoItem[] newArray(int size) {
		return new PickPhotoActivity$PhotoItem[size];
	}
}
