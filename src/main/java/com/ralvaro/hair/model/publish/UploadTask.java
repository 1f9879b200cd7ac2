/*
 * Worker that uploads a PhotoSetUploader's pending items one by one. For each item it decodes the
 * photo scaled with 512 by 512 as the target and writes it as a JPEG to a temporary file. It
 * uploads that file, or the original URI if no bitmap came out, and stores the first returned
 * picture id on the item. Listeners hear only about items still in the set. A failure of such an
 * item ends the run, and later items stay pending.
 */
package com.ralvaro.hair.model.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.UploadPicRequest;
import com.ralvaro.hair.api.UploadPicResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class UploadTask implements Runnable {

    final PhotoSetUploader owner;

    UploadTask(PhotoSetUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Marks the uploader busy for the whole run. The flag is cleared only after the loop.
        owner.m_uploading.set(true);

        PhotoUploadItem theItem = null;
        // The list is re-read on every pass, so items added during the run are picked up and
        // removed items are not returned. The stop flag is checked only after the next item is
        // chosen.
        while ((theItem = owner.nextPendingItem()) != null && !owner.m_stopRequested.get()) {

            Uri uri = null;

            FileOutputStream fos = null;

            File f = null;

            Context context = DbnApp.getAppContext();

            try {

                f = new File(IoUtils.getTempFilePath(context));

                Bitmap bmp = null;

                fos = new FileOutputStream(f);

                bmp = BitmapUtils.decodeScaledBitmap(context, theItem.photoUri, 512, 512);

                if (bmp != null) {

                    // Quality 100 keeps JPEG loss low. Any size reduction comes from the scaling
                    // step.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    DebugLog.logDetail("上传时，图片的宽，高是:" + bmp.getWidth() + "," + bmp.getHeight());
                }

                if (bmp != null && !bmp.isRecycled()) {
                    // Only the file is uploaded, so the bitmap's memory is released right after
                    // writing.
                    bmp.recycle();
                }

                // A null bitmap means nothing was written, so the temporary file is not used.
                uri = bmp != null ? Uri.fromFile(f) : null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including a failed decode.
                IoUtils.closeQuietly(fos);
            }

            // Fall back to the original photo if the scaled copy could not be written
            if (uri == null) {
                uri = theItem.photoUri;
            }

            UploadPicRequest req = new UploadPicRequest.Builder(uri, true).create();

            try {
                UploadPicResponse res = HttpClient.getInstance(DbnApp.getAppContext()).execute(req, UploadPicResponse.class);

                // Success needs error 0 and at least one picture. Only the first picture's id is
                // kept.
                if (res != null && res.getError() == 0 && res.getPics() != null && res.getPics().size() != 0) {
                    theItem.photoId = ((PicResponse) res.getPics().get(0)).getPicID();
                    DebugLog.logDetail(Thread.currentThread().getId() + "<<<<<<<<<<<<<<<<<<<<hhaa upload picture success >>>>>>>>>>>>>>>>>>>> " + theItem.toString());
                    // An item removed during its upload still gets its id, but no listener call is
                    // made for it.
                    if (owner.m_listener != null && owner.containsItem(theItem)) {
                        owner.m_listener.onItemAdded(theItem);
                        DebugLog.logDetail(Thread.currentThread().getId() + "upload picture success hhaa--> " + theItem.toString());
                    }
                    owner.logUploadedIds();
                } else {
                    // 图片上传失败
                    if (owner.m_listener != null && owner.containsItem(theItem)) {
                        owner.m_listener.onItemFailed(theItem);
                        DebugLog.logDetail("upload picture failed --> " + theItem.toString());
                    }
                    // A failure of an item still in the set ends the whole run. The remaining
                    // items stay pending until startUpload is called again.
                    if (owner.containsItem(theItem)) {
                        break;
                    }
                }
            } catch (HttpException httpE) {
                if (owner.m_listener != null && owner.containsItem(theItem)) {
                    owner.m_listener.onItemFailed(theItem);
                    DebugLog.logDetail("upload picture failed --> " + theItem.toString());
                }
                // A removed item's failure is ignored, and the loop moves on to the next pending
                // item.
                if (owner.containsItem(theItem)) {
                    break;
                }
            }

            // 临时图片删除掉
            if (f != null){
                // Removes this item's scaled copy before the next pass.
                f.delete();
            }
        }

        // Reached when no pending item is left, a stop was requested, or a failure ended the loop.
        // A later startUpload can then launch a new worker.
        owner.m_uploading.set(false);
    }

}
