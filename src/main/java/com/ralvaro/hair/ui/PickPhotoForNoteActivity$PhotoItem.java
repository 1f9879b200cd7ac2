/*
 * Wraps one media image's uri and its row id so that it can travel in a Parcel. writeToParcel and
 * the Parcel constructor use the same field order: the uri first, then the id. Equality and the
 * hash code look only at the uri, so two items with the same uri but different ids are equal.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

class PhotoItem implements Parcelable {
    Uri uri;
    long id;

    public PhotoItem(Uri uri, long id) {
        super();
        this.uri = uri;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            // The order of these writes must match the reads in the Parcel constructor. If dest is
            // null, nothing is written.
            dest.writeParcelable(uri, flags);
            dest.writeLong(id);
        }
    }

    /**
     * Rebuilds items through the Parcel constructor, so any change to the field order there must
     * also be made in writeToParcel.
     */
    public static final Parcelable.Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    /**
     * Reads the fields in the order that writeToParcel wrote them. If source is null, uri stays
     * null and id stays 0.
     */
    public PhotoItem(Parcel source) {
        if (source != null) {
            uri = source.readParcelable(Uri.class.getClassLoader());
            id = source.readLong();
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the uri feeds the hash, which matches equals. A null uri hashes as 0, which gives
        // 31 in total.
        result = prime * result + ((uri == null) ? 0 : uri.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhotoItem other = (PhotoItem) obj;
        // Two items with null uris count as equal, whatever their ids are.
        if (uri == null) {
            if (other.uri != null) {
                return false;
            }
        } else if (!uri.equals(other.uri)) {
            return false;
        }
        return true;
    }

}
