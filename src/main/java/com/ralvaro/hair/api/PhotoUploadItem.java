/*
 * Describes one photo by its id, local uri and a PicResponse, and can pass through an Android
 * Parcel. Identity rests on photoId alone: equals and hashCode compare only that field, so two
 * items with id 7 match whatever their uri. The fields are volatile. hashCode and writeToParcel
 * copy photoId to a local first, so the null check and the later use see the same value.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 图片相关对象
 * 
 */
public class PhotoUploadItem implements Parcelable {


        /**
         * Written in place of a null photoId, because Parcel.writeLong cannot carry null.
         */
        public static long INVALID_ID = -1; // 无效ID

        volatile String photoUri = null;

        volatile PicResponse picResponse = null;

        volatile Long photoId = null;

        public PhotoUploadItem() {

        }

        /**
         * Reads in the order writeToParcel writes: id, uri, then PicResponse. A null id comes back
         * as the Long -1, not null, so such an item no longer equals one whose id is null.
         */
        public PhotoUploadItem(Parcel in) {
            if (in != null) {
                photoId = (Long) in.readLong();
                photoUri = (String) in.readString();
                picResponse = (PicResponse) in.readParcelable(PicResponse.class
                        .getClassLoader());
            }
        }

        public static final Parcelable.Creator<PhotoUploadItem> CREATOR = new Parcelable.Creator<PhotoUploadItem>() {
            public PhotoUploadItem createFromParcel(Parcel in) {
                return new PhotoUploadItem(in);
            }

            public PhotoUploadItem[] newArray(int size) {
                return new PhotoUploadItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Two null ids count as equal, so all items without an id match each other.
            return o != null && o instanceof PhotoUploadItem && (this == o
                    || (photoId == null ? ((PhotoUploadItem) o).photoId == null
                            : photoId.equals(((PhotoUploadItem) o).photoId)));
        }

        public Long getPhotoId() {
            return photoId;
        }

        @JSONField(name = "photoUri")
        public String getPhotoUri() {
            return photoUri;
        }

        public PicResponse getPicResponse() {
            return picResponse;
        }

        @Override
        public int hashCode() {
            Long tmpId = photoId;
            return tmpId == null ? 0 : tmpId.hashCode();
        }

        public void setPhotoId(Long photoId) {
            this.photoId = photoId;
        }

        @JSONField(name = "photoUri")
        public void setPhotoUri(String photoUri) {
            this.photoUri = photoUri;
        }

        public void setPicPesponse(PicResponse picResponse) {
            this.picResponse = picResponse;
        }

        @Override
        public String toString() {
            return "PhotoUploadItem [photoId=" + photoId + ", photoUri="
                    + photoUri + "]"
                    + (picResponse == null ? "" : picResponse.toString());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (dest != null) {
                Long tmpId = photoId;
                dest.writeLong(tmpId == null ? INVALID_ID : tmpId.longValue());
                dest.writeString(photoUri);
                dest.writeParcelable(picResponse, flags);
            }
        }
}
