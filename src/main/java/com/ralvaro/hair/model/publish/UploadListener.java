/*
 * Callbacks that UploadTask fires for items still in the set.
 */
package com.ralvaro.hair.model.publish;

import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;

public interface UploadListener {

    public void onItemFailed(PhotoUploadItem item);
    /**
     * Called after a successful upload, once photoId is set, and not when the item joins the set.
     */
    public void onItemAdded(PhotoUploadItem item);

}
