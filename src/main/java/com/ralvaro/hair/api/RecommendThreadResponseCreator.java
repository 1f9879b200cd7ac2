/*
 * Parcelable.Creator for RecommendThreadResponse. createFromParcel delegates to the Parcel
 * constructor, and newArray returns an array of null slots of the given size.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendThreadResponseCreator implements
		Parcelable.Creator<RecommendThreadResponse> {
	@Override
	public RecommendThreadResponse createFromParcel(Parcel source) {
        return new RecommendThreadResponse(source);
    }

	@Override
	public RecommendThreadResponse[] newArray(int size) {
		return new RecommendThreadResponse[size];
    }
}
