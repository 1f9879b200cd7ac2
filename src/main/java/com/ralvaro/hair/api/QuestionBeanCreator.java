/*
 * Recreates QuestionBean objects from a parcel through QuestionBean's Parcel constructor, and
 * allocates arrays of the requested size for Android.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionBeanCreator implements Parcelable.Creator<QuestionBean> {

	@Override
	public QuestionBean createFromParcel(Parcel in) {
		return new QuestionBean(in);
	}

	@Override
	public QuestionBean[] newArray(int size) {
		return new QuestionBean[size];
	}

}
