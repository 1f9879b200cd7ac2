/*
 * Parcelable.Creator for UserFavStyle whose two overrides delegate to typed helpers: one builds an
 * instance from the Parcel, the other allocates an array of the requested size.
 */
package com.ralvaro.hair.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class UserFavStyleCreator implements Parcelable.Creator {
    
	public UserFavStyle createStyle(Parcel p) {
	  	return new UserFavStyle(p);
	  }

	  public UserFavStyle[] newStyleArray(int size) {
	    return new UserFavStyle[size];
	  }

	@Override
	public Object createFromParcel(Parcel p) {
		return createStyle(p);
	}

	@Override
	public Object[] newArray(int size) {
		return newStyleArray(size);
	}

}
