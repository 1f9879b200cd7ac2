/*
 * Decodes the image to be edited off the UI thread and hands it to PhotoEditActivity. The decode
 * uses the application's content resolver with bounds of 720 by 720. The activity is held weakly,
 * so a running task does not keep a closed editor alive.
 */
package com.ralvaro.hair.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralvaro.hair.DbnApp;

import java.lang.ref.WeakReference;

class PhotoBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    WeakReference<PhotoEditActivity> activityRef = null;
    Uri imageUri = null;

    public PhotoBitmapTask(PhotoEditActivity activity, Uri imageUri) {
        this.activityRef = new WeakReference<PhotoEditActivity>(activity);
        this.imageUri = imageUri;
    }

    public Bitmap decodeBitmap(Void... params) {
        Bitmap bitmap = null;
        if (imageUri != null) {
             bitmap = com.ralvaro.hair.util.BitmapUtils.decodeBitmap(DbnApp.getAppContext().getContentResolver(), imageUri, 720, 720, 1);
        }

        return bitmap;
    }

    protected void applyBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        PhotoEditActivity activity = activityRef.get();
        // Nothing happens if the editor is gone or decoding returned null. The bitmap is stored
        // before restoreEdits and drawPreview run, and the flip and rotate buttons are enabled
        // only after a successful load.
        if (activity != null && bitmap != null) {
            activity.bitmap = bitmap;
            activity.restoreEdits();
            activity.drawPreview();
            activity.flipButton.setEnabled(true);
            activity.turnLeftButton.setEnabled(true);
            activity.turnRightButton.setEnabled(true);
        }
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        applyBitmap(result);
    }
}
