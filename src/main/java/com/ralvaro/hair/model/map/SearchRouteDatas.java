/*
 * Carries a route destination (latitude, longitude, address) between Android components as a
 * Parcelable, writing the three values in a fixed order that reading must follow.
 */
package com.ralvaro.hair.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchRouteDatas implements Parcelable {

	/**
	 * Android looks up this static CREATOR field to rebuild the object from a Parcel.
	 */
	public static Parcelable.Creator<SearchRouteDatas> CREATOR = new SearchRouteDatasCreator();

	public double destLatitude;

	public double destLongtitude;

	public String destAddress;

	public SearchRouteDatas(double destLatitude, double destLongtitude,
			String destAddress) {
		this.destLatitude = destLatitude;
		this.destLongtitude = destLongtitude;
		this.destAddress = destAddress;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A reader must take two doubles and then a string in this order, or the values end up in
		// the wrong fields.
		dest.writeDouble(destLatitude);
		dest.writeDouble(destLongtitude);
		dest.writeString(destAddress);
	}

}
