/*
 * Saves the photo at a uri in the background and shows a toast with the outcome. It first tries
 * the original-size bitmap held in the image cache, then falls back to BitmapUtils.saveImage on
 * the uri, and reports true as soon as either returns a saved uri. Only the application context is
 * kept, so the task holds no reference to the calling activity.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.util.BitmapUtils;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

class SavePhotoTask extends AsyncTask<Void, Void, Boolean> {

	private Uri uri = null;
	private Context context = null;

	public SavePhotoTask(final Uri uri, final Context context) {

		this.uri = uri;
		this.context = context.getApplicationContext();
	}

	protected Boolean savePhoto(final Void... params) {

		if (uri != null) {

			// 取原始图片保存
			final Context ctx = DbnApp.getAppContext();
			final ImageCache cache = ImageCache.getInstance(ctx);
			final CacheableBitmapDrawable cachedDrawable = cache.get(
					uri.toString(), "original_pic");
			// A cached drawable whose bitmap is gone counts as a cache miss.
			if (cachedDrawable != null && cachedDrawable.getBitmap() != null) {

				final Uri u = BitmapUtils.saveBitmap(ctx,
						cachedDrawable.getBitmap(), 0, true);
				if (u != null) {

					return true;
				}
			}

			// Reached on a cache miss or when saving the cached bitmap returned no uri.
			final Uri u2 = BitmapUtils.saveImage(DbnApp.getAppContext(), uri, 0);
			if (u2 != null) {

				return true;
			}

		}

		// False when the uri is null or both saving paths failed.
		return false;
	}

	protected void showSaveResult(final Boolean saved) {

		super.onPostExecute(saved);

		// doInBackground always returns a non-null Boolean, so unboxing here does not throw.
		if (saved) {

			Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
		} else {

			Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
		}

	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Boolean doInBackground(final Void... params) {

		return savePhoto(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final Boolean saved) {

		showSaveResult(saved);
	}

}
