/*
 * Holds a photo's Uri and numeric id so they can travel in a Parcel. Equality and hashing use only
 * the Uri, so two items with the same Uri but different ids count as equal.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

class EditorImportPhotoActivity$PhotoItem implements Parcelable {
        Uri uri;
        long id;

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<EditorImportPhotoActivity$PhotoItem> CREATOR = new EditorImportPhotoItemCreator();

        /**
         * Fields are read in the order writeToParcel writes them, Uri then id; a null Parcel
         * leaves uri null and id 0.
         */
        public EditorImportPhotoActivity$PhotoItem(Parcel in) {
            if (in != null) {
                uri = in.readParcelable(Uri.class.getClassLoader());
                id = in.readLong();
            }
        }

        public EditorImportPhotoActivity$PhotoItem(Uri uri, long id) {
            this.uri = uri;
            this.id = id;
        }

        @Override
        public int hashCode() {
            // Only uri feeds the hash, which keeps it consistent with equals; a null uri
            // contributes 0, giving 31.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((uri == null) ? 0 : uri.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            EditorImportPhotoActivity$PhotoItem other = (EditorImportPhotoActivity$PhotoItem) obj;
            if (uri == null) {
                if (other.uri != null)
                    return false;
            } else if (!uri.equals(other.uri))
                return false;
            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor; a null destination writes
            // nothing.
            if (dest != null) {
                dest.writeParcelable(uri, flags);
                dest.writeLong(id);
            }
        }
}
