package com.ralvaro.hair.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.image.ImageDownloader;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.util.IoUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import uk.co.senab.photoview.PhotoView;

/**
 * Loads one full-size photo of the viewer through the shared ImageCache, from the web or from a
 * local uri or path when it is not cached yet, and sets it on the PhotoView.
 */
class PhotoLoadTask extends AsyncTask<Void, Void, Drawable> {

	private WeakReference<PhotoView> photoViewRef = null;
	private ImageInfo imageInfo = null;

	PhotoLoadTask(final PhotoView photoView, final ImageInfo imageInfo) {

		this.photoViewRef = new WeakReference<PhotoView>(photoView);
		this.imageInfo = imageInfo;
	}

	/**
	 * null when the image cannot be opened.
	 */
	private InputStream openStream(final String url) {

		final Uri uri = Uri.parse(url);
		final String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme)) {
			return ImageDownloader.openStream(url);
		}
		try {
			if (scheme == null) {
				return new FileInputStream(url);
			}
			return DbnApp.getAppContext().getContentResolver().openInputStream(uri);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected Drawable doInBackground(final Void... params) {

		final ImageCache cache = ImageCache.getInstance(DbnApp.getAppContext());
		final String url = imageInfo.getUrl();
		Drawable drawable = cache.get(url, imageInfo.getCategory());
		if (drawable == null) {
			final InputStream in = openStream(url);
			if (in != null) {
				drawable = cache.putStream(in, null, url, imageInfo.getCategory());
				IoUtils.closeQuietly(in);
			}
		}
		return drawable;
	}

	@Override
	protected void onPostExecute(final Drawable drawable) {

		// The page may be gone by now, and a failed load leaves it empty.
		final PhotoView photoView = photoViewRef.get();
		if (photoView != null && drawable != null) {
			photoView.setImageDrawable(drawable);
		}
	}

}
