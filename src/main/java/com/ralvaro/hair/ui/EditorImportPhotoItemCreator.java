/*
 * Parcelable creator that rebuilds PhotoItem objects through the PhotoItem parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.ralvaro.hair.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Create PhotoItem from parcel
 */
final class EditorImportPhotoItemCreator implements Parcelable.Creator<EditorImportPhotoActivity$PhotoItem> {

	@Override
	public EditorImportPhotoActivity$PhotoItem createFromParcel(final Parcel in) {

		return new EditorImportPhotoActivity$PhotoItem(in);
	}

	@Override
	public EditorImportPhotoActivity$PhotoItem[] newArray(final int size) {

		return new EditorImportPhotoActivity$PhotoItem[size];
	}

}
