/*
 * Rebuilds PhotoUploadItem objects for the item's CREATOR, which the Bundle round trip in
 * saveState and restoreState depends on. createFromParcel delegates to the Parcel constructor, and
 * newArray allocates an empty array.
 */
package com.ralvaro.hair.model.publish;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;

/**
 * 解析构造器
 *
 */
final class PhotoUploadItemCreator implements Parcelable.Creator<PhotoUploadItem> {

    @Override
    public PhotoUploadItem createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public PhotoUploadItem[] newArray(int size) {
        return createArray(size);
    }

    public PhotoUploadItem create(Parcel p ){
        return new PhotoUploadItem(p);
    }

    public PhotoUploadItem[] createArray(int size) {
        return new PhotoUploadItem[size];
    }

}
