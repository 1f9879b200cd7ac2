/*
 * Wraps a single style id and carries it through an Android parcel as one long, written by
 * writeToParcel and read by the Parcel constructor. StyleItemCreator rebuilds the object through
 * CREATOR.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleItem implements Parcelable {
	private long styleId;

	public StyleItem() {

	}

	public StyleItem(Parcel in) {
		if (in != null) {
			styleId = in.readLong();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getStyleId() {
		return styleId;
	}

	public void setStyleId(long styleId) {
		this.styleId = styleId;
	}

	public static final Parcelable.Creator<StyleItem> CREATOR = new StyleItemCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeLong(styleId);
		}
	}
}
