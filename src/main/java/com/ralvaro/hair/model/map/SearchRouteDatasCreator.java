/*
 * Rebuilds SearchRouteDatas objects from a Parcel, and makes empty arrays of them, when Android
 * reads parcelled route data.
 */
package com.ralvaro.hair.model.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads in the order SearchRouteDatas.writeToParcel writes: latitude, longitude, address.
 */
class SearchRouteDatasCreator implements Parcelable.Creator<SearchRouteDatas> {

	@Override
	public SearchRouteDatas createFromParcel(Parcel source) {
		// Java evaluates arguments left to right, so the values come off the parcel in written
		// order.
		return new SearchRouteDatas(source.readDouble(), source.readDouble(), source.readString());
	}

	@Override
	public SearchRouteDatas[] newArray(int size) {
		return new SearchRouteDatas[size];
	}
}
