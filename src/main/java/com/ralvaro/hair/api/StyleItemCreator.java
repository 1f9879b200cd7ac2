/*
 * Lets Android rebuild StyleItem objects from a parcel and allocate arrays of them.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class StyleItemCreator implements Parcelable.Creator<StyleItem> {

	@Override
	public StyleItem createFromParcel(Parcel in) {
		return new StyleItem(in);
	}

	@Override
	public StyleItem[] newArray(int size) {
		return new StyleItem[size];
	}

}
