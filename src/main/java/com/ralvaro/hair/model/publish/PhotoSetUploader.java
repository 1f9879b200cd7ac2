/*
 * Keeps an ordered set of photos picked for a post and uploads them one at a time in the
 * background. Items enter through addUri or addItem, and each of these calls startUpload, which
 * launches an UploadTask when none is marked running. The task keeps taking the first item whose
 * photoId is still NO_ID and stores the server id on it. getUploadedIds and isAllUploaded read
 * those ids. The item list is guarded by locking on the list itself, and saveState and
 * restoreState carry it across a Bundle.
 */
package com.ralvaro.hair.model.publish;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.DebugLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class PhotoSetUploader {

    /**
     * UploadTask calls this on success or failure, and only for items still in the set.
     */
    UploadListener m_listener;

    /**
     * startUpload reads this flag to decide whether to launch a new worker. UploadTask clears it
     * when its loop ends.
     */
    AtomicBoolean m_uploading = new AtomicBoolean(false);
    /**
     * UploadTask checks this flag before each item, and a true value ends its loop. startUpload
     * clears it.
     */
    AtomicBoolean m_stopRequested = new AtomicBoolean(false);


    /**
     * Insertion order sets the upload order, because nextPendingItem returns the first pending
     * entry.
     */
    private ArrayList<PhotoUploadItem> m_items = new ArrayList<PhotoUploadItem>();


    private void log(String format) {
        DebugLog.logPair("PhotoSetUploader", format);
    }

    final boolean containsItem(PhotoUploadItem item) {

        synchronized (m_items) {
            return m_items.contains(item);
        }
    }

    /**
     * 获取下一个待上传项目
     */
    final PhotoUploadItem nextPendingItem() {
        synchronized (m_items) {
            for (PhotoUploadItem item : m_items) {
                // NO_ID marks an item that is not yet uploaded. Null entries are skipped.
                if (item != null && item.photoId == PhotoUploadItem.NO_ID) {
                    return item;
                }
            }
        }

        return null;
    }

    final void logUploadedIds() {
        List<Long> ids = getUploadedIds();
        StringBuilder sb = new StringBuilder();
        sb.append("uploaded ids: ");
        for (Long id : ids) {
            sb.append(id).append(",");
        }
        log(sb.toString());
    }

    /**
     * A null item is ignored and returns null. Otherwise the upload starts or continues right
     * away.
     */
    public PhotoUploadItem addItem(PhotoUploadItem item) {

        if (item == null) {
            return null;
        }

        synchronized (m_items) {
            m_items.add(item);
        }

        startUpload();

        return item;
    }


    /**
     * 获取所有已经上传的相片ID
     */
    public List<Long> getUploadedIds() {

        // Builds a new list, so callers can use it without holding the lock.
        List<Long> ids = new LinkedList<Long>();

        synchronized (m_items) {
            for (PhotoUploadItem item : m_items) {
                if (item != null && item.photoId != PhotoUploadItem.NO_ID) {
                    ids.add(item.photoId);
                }
            }
        }

        return ids;
    }

    public void saveState(Bundle state) {
        if (state != null) {
            state.putParcelableArrayList("photo_set", m_items);
        }
    }

    public void setListener(UploadListener listener) {
        m_listener = listener;
    }

    public PhotoUploadItem addUri(Uri uri) {
        return uri != null ? addItem(createItem(uri)) : null;
    }

    public void restoreState(Bundle state) {
        if (state != null) {
            // Replaces the list object itself, which is also the lock. Restored items keep their
            // photoId, so items already uploaded are not picked again.
            m_items = state.getParcelableArrayList("photo_set");
        }
    }

    public void removeItem(PhotoUploadItem item) {
        if (item != null) {
            synchronized (m_items) {
                for (PhotoUploadItem theItem : m_items) {
                    // Matching is by localId, so an equal copy, for example one restored from a
                    // Bundle, still finds its entry. remove also matches through equals on
                    // localId.
                    if (theItem.localId == item.localId) {
                        m_items.remove(item);
                        log("item removded: " + item.toString() + " withID=" + item.localId);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 是否全部上传成功
     */
    public boolean isAllUploaded() {
        synchronized (m_items) {
            for (PhotoUploadItem item : m_items) {
                if (item != null && item.photoId == PhotoUploadItem.NO_ID) {
                    return false;
                }
            }
        }

        // An empty set counts as all uploaded.
        return true;
    }

    public static PhotoUploadItem createItem(Uri photoUri) {
        PhotoUploadItem item = new PhotoUploadItem();
        item.photoUri = photoUri;
        // localId adds the current time to the URI hash, or to a random int when there is no URI.
        // For example, time 1000 and hash 7 give 1007.
        item.localId = System.currentTimeMillis() + (item.photoUri != null ? item.photoUri.hashCode() : (long) new Random().nextInt());
        item.photoId = PhotoUploadItem.NO_ID;
        return item;
    }

    public void startUpload() {

        // Clearing the stop flag first lets a new call resume uploading after a stop.
        m_stopRequested.set(false);

        if (!m_uploading.get()) {
            m_uploading.set(true);
            TaskExecutor.getInstance().execute(new UploadTask(PhotoSetUploader.this));
        }
    }

    public static class PhotoUploadItem implements Parcelable {

        /**
         * Holds the server id, or NO_ID until the upload succeeds. It is volatile because the
         * upload worker writes it while other threads read it.
         */
        volatile long photoId;

        volatile Uri photoUri;

        /**
         * Client-side identity. equals and hashCode use only this value.
         */
        long localId;

        public static long NO_ID = -1;

        public static final Parcelable.Creator<PhotoUploadItem> CREATOR = new PhotoUploadItemCreator();

        public PhotoUploadItem() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them: photoId, localId, then the URI
         * string. A null or empty string leaves photoUri null.
         */
        public PhotoUploadItem(Parcel source) {

            if (source != null) {
                this.photoId = source.readLong();
                this.localId = source.readLong();
                String uri = source.readString();
                if (!TextUtils.isEmpty(uri)) {
                    this.photoUri = Uri.parse(uri);
                }
            }
        }

        public Uri getPhotoUri() {
            return this.photoUri;
        }

        public long getPhotoId() {
            return this.photoId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {

            return o != null && (o instanceof PhotoUploadItem) ? (this == o ? true : ((PhotoUploadItem) o).localId == this.localId) : false;
        }

        @Override
        public int hashCode() {
            return Long.valueOf(this.localId).hashCode();
        }

        @Override
        public String toString() {

            final StringBuilder builder = new StringBuilder();

            builder.append("PhotoUploadItem [photoId=").append(photoId);
            builder.append(", photoUri=").append(photoUri);
            builder.append(", localPhotoId=").append(localId);
            builder.append("]");

            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            if (dest == null) {
                return;
            }

            dest.writeLong(this.photoId);
            dest.writeLong(this.localId);
            // A null URI is written as a null string, and the Parcel constructor reads it back as
            // no URI.
            dest.writeString(this.photoUri != null ? this.photoUri.toString() : null);
        }
    }

}
