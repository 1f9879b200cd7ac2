/*
 * Rebuilds OrderBean objects for Android's parcel system by calling OrderBean's Parcel
 * constructor, and allocates arrays of them.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderBeanCreator implements Parcelable.Creator<OrderBean> {

	@Override
	public OrderBean createFromParcel(Parcel in) {
		return new OrderBean(in);
	}

	@Override
	public OrderBean[] newArray(int size) {
		return new OrderBean[size];
	}

}
