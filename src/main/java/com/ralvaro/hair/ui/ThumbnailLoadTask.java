/*
 * Produces a grid thumbnail for a photo. It tries the cache first, then a MediaStore micro
 * thumbnail when a media id is known, and otherwise a scaled decode of the uri. Results go into
 * ImageCache so that rebinding a cell is quick. The target view is held weakly and is updated only
 * if its photo-id tag still matches this task's id, so a cell recycled for another photo is never
 * overwritten.
 */
package com.ralvaro.hair.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.lang.ref.WeakReference;

/**
 * Loads one grid thumbnail off the UI thread. Results are cached under "prefix_thumbnail" plus
 * mediaId (or plus uri when mediaId is 0) in the "original_pic" group.
 */
class ThumbnailLoadTask extends AsyncTask<Void, Void, Drawable> {

    private WeakReference<ImageView> imageViewRef = null;
    private Uri uri = null;
    private long mediaId;

    public ThumbnailLoadTask(ImageView imageView, Uri aUri, long mediaId) {
        this.imageViewRef = new WeakReference<ImageView>(imageView);
        this.uri = aUri;
        this.mediaId = mediaId;

        // This runs in the constructor on the caller's thread, so the cell shows the placeholder
        // color at once instead of its previous photo.
        imageView.setImageDrawable(new ColorDrawable(DbnApp.getAppContext().getResources().getColor(R.color.blog_pic_default_bg)));
    }

    private String cacheKey() {
        return this.mediaId != 0 ? "prefix_thumbnail" + this.mediaId : "prefix_thumbnail" + this.uri;
    }

    protected Drawable decodeThumbnail(Void... params) {
        Drawable drawable = null;

        // Cancellation is checked before the lookup, after the delay and after decoding. A task
        // cancelled by a recycled cell therefore stops at the next step without touching the
        // cache.
        if (isCancelled()) {
            return drawable;
        }

        drawable = ImageCache.getInstance(DbnApp.getAppContext()).get("original_pic", cacheKey());
        if (drawable == null) {
            // 防止闪烁，等足够等待时间，短期快速连续滚动，不会触发加载缩略图
            try {
                // cancel(true) from the grid interrupts this sleep. The exception is swallowed,
                // and the isCancelled check below then ends the task.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // Ignored
            }

            if (isCancelled()) {
                return null;
            }

            Bitmap bitmap = null;
            try {
                if (this.mediaId != 0) {
                    PickPhotoActivity.log("Decode thumbnail using API <><><><><><><><><><>");
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(DbnApp.getAppContext().getContentResolver(), this.mediaId,
                            MediaStore.Images.Thumbnails.MICRO_KIND, null);
                }
                else {
                    PickPhotoActivity.log("Decode thumbnail by scaling <><><><><><><><><><>");
                    // The scaled decode is given bounds of 77 by 77. Any exception from either
                    // path yields null, and the placeholder stays.
                    bitmap = com.ralvaro.hair.util.BitmapUtils.decodeScaledBitmap(DbnApp.getAppContext(), uri, 77, 77);

                }
            }
            catch (Exception e) {
                return null;
            }

            if (bitmap == null)
                return null;

            if (isCancelled()) {
                return null;
            }

            PickPhotoActivity.log("Thumbnail Size: width=" + bitmap.getWidth() + " height=" + bitmap.getHeight());

            if (bitmap != null && !bitmap.isRecycled()) {
                // The drawable returned by putBitmap is the one that is later applied to the view.
                drawable = ImageCache.getInstance(DbnApp.getAppContext()).putBitmap(bitmap, "original_pic", cacheKey());
            }
            else {
                drawable = null;
            }
        }

        return drawable;
    }

    protected void applyDrawable(Drawable drawable) {
        super.onPostExecute(drawable);

        AsyncImageView imageView = null;
        if (imageViewRef == null) {
            imageView = null;
        }
        else {
            imageView = (AsyncImageView) imageViewRef.get();
        }

        // A null drawable leaves the placeholder in place. A tag that differs from mediaId means
        // the cell now shows another photo, so the result is discarded.
        if (imageView != null && drawable != null) {
            if (imageView.getTag(R.id.tag_photo_orig_url) != null) {
                long urlHash = (Long) imageView.getTag(R.id.tag_photo_orig_url);
                if (mediaId == urlHash) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        return decodeThumbnail(params);
    }

    @Override
    protected void onPostExecute(Drawable result) {
        applyDrawable(result);
    }
}
