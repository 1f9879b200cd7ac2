/*
 * Loads one grid-cell thumbnail in the background. The constructor paints a placeholder colour;
 * doInBackground tries the image cache first, otherwise decodes a MediaStore micro thumbnail or a
 * 77x77 scaled image and stores it in the cache. onPostExecute shows the result only if the view
 * is still reachable and its photo-id tag still matches, so a recycled cell never shows another
 * photo's thumbnail. The view is held through a WeakReference, so a pending task does not keep it
 * reachable.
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
import com.ralvaro.hair.util.BitmapUtils;

import java.lang.ref.WeakReference;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

class EditorImportThumbnailLoadTask extends AsyncTask<Void, Void, Drawable> {

	private WeakReference<ImageView> imageViewRef = null;
	private Uri uri = null;
	private long photoId = 0;

	public EditorImportThumbnailLoadTask(final ImageView imageView, final Uri uri,
			final long photoId) {

		imageViewRef = new WeakReference<ImageView>(imageView);
		this.uri = uri;
		this.photoId = photoId;
		// The placeholder is set on the constructing thread, before the task runs, so the cell
		// never shows a stale image while loading.
		imageView.setImageDrawable(new ColorDrawable(DbnApp.getAppContext()
				.getResources().getColor(R.color.blog_pic_default_bg)));
	}

	protected Drawable loadThumbnail(final Void... params) {

		if (isCancelled()) {

			return null;
		}

		final ImageCache cache = ImageCache.getInstance(DbnApp.getAppContext());
		CacheableBitmapDrawable cachedDrawable = cache.get(
				"original_pic", "prefix_thumbnail" + (photoId != 0 ? photoId : uri));
		if (cachedDrawable != null) {

			return cachedDrawable;
		}

		try {

			// Pausing 200 ms and checking for cancellation again lets a task cancelled during that
			// window skip decoding entirely.
			Thread.sleep(200);
		} catch (final InterruptedException e) {
			// ignore
		}

		if (isCancelled()) {

			return null;
		}
		Bitmap bitmap = null;

		try {

			// A non-zero id uses the MediaStore thumbnail API; otherwise the uri is decoded and
			// scaled to about 77x77.
			if (photoId != 0) {

				EditorImportPhotoActivity.log("Decode thumbnail using API <><><><><><><><><><>");
				bitmap = MediaStore.Images.Thumbnails.getThumbnail(DbnApp
						.getAppContext().getContentResolver(), photoId,
						MediaStore.Images.Thumbnails.MICRO_KIND, null);
			} else {

				EditorImportPhotoActivity.log("Decode thumbnail by scaling <><><><><><><><><><>");
				bitmap = BitmapUtils.decodeScaledBitmap(
						DbnApp.getAppContext(), uri, 77,
						77);
			}
			if (bitmap == null) {

				return null;
			}

		} catch (final Exception e) {

			return null;
		}

		if (isCancelled()) {

			return null;
		}
		EditorImportPhotoActivity.log("Thumbnail Size: width="
				+ bitmap.getWidth() + " height=" + bitmap.getHeight());
		// A recycled bitmap is not cached; cachedDrawable is then still null from the cache miss
		// above, so null is returned.
		if (!bitmap.isRecycled()) {

			cachedDrawable = cache.putBitmap(bitmap,
					"original_pic", "prefix_thumbnail" + (photoId != 0 ? photoId : uri));
		}
		return cachedDrawable;
	}

	protected void showThumbnail(final Drawable result) {

		super.onPostExecute(result);
		final AsyncImageView imageView = imageViewRef == null ? null
				: (AsyncImageView) imageViewRef.get();
		// The tag check covers a cell whose tag was cleared after a rejected submit.
		if (imageView != null && result != null
				&& imageView.getTag(R.id.tag_photo_orig_url) != null) {

			final long origPhotoUrl = (Long) imageView
					.getTag(R.id.tag_photo_orig_url);
			// The cell may have been reused for another photo while this task ran; only a matching
			// id is drawn.
			if (photoId == origPhotoUrl) {

				imageView.setImageDrawable(result);
			}
		}

	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Drawable doInBackground(final Void... params) {

		return loadThumbnail(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final Drawable result) {

		showThumbnail(result);
	}
}
