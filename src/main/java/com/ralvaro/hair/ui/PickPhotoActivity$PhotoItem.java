/*
 * Carries one picked photo as a URI plus a media-store id so it can travel through a Parcel inside
 * bundles and intents. Equality and hash use only the URI, so two items with the same URI but
 * different ids count as the same photo.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

class PickPhotoActivity$PhotoItem implements Parcelable {
	public static final Parcelable.Creator<PickPhotoActivity$PhotoItem> CREATOR = new PhotoItemCreator();
	Uri uri;
	long photoId;
	
	public PickPhotoActivity$PhotoItem(Uri uri, long photoId){
		this.uri = uri;
		this.photoId = photoId;
	}
	
	/**
	 * Reads the URI and then the long in the same order that writeToParcel writes them. Changing
	 * one order without the other would corrupt restored items. A null parcel leaves the URI null
	 * and the id 0.
	 */
	public PickPhotoActivity$PhotoItem(Parcel in) {
		if (in != null) {
			uri = in.readParcelable(Uri.class.getClassLoader());
			photoId = in.readLong();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PickPhotoActivity$PhotoItem other = (PickPhotoActivity$PhotoItem) obj;
		if (uri == null) {
			if (other.uri != null)
				return false;
		} else if (!uri.equals(other.uri))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (uri == null ? 0 : uri.hashCode());
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeParcelable(uri, flags);
			dest.writeLong(photoId);
		}
	}
}
