package com.ralvaro.hair.ui.view;

import android.net.Uri;

import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.image.ImageDownloader;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.util.IoUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Loads one image for an AsyncImageView: from the cache when it is there, otherwise from the web
 * (http and https) or from a local uri or path, then hands it to the view on the UI thread.
 */
class AsyncImageLoadTask implements Runnable {

	final AsyncImageView view;
	final ImageInfo info;

	AsyncImageLoadTask(AsyncImageView view, ImageInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void run() {
		final ImageCache cache = ImageCache.getInstance(view.getContext());
		final String url = info.getUrl();
		final String category = info.getCategory();
		final String suffix = view.getSuffix();

		CacheableBitmapDrawable drawable = cache.getWithSuffix(url, category, suffix);
		if (drawable == null) {
			CacheableBitmapDrawable original = cache.get(url, category);
			if (original == null) {
				InputStream in = openStream(url);
				if (in != null) {
					original = cache.putStream(in, null, url, category);
					IoUtils.closeQuietly(in);
				}
			}
			if (original != null) {
				if (suffix.length() == 0) {
					drawable = original;
				} else {
					drawable = cache.putBitmapOrMemory(view.createSpecialBitmap(original.getBitmap()),
							url, category, suffix);
				}
			}
		}
		view.post(new ImageSetRunnable(view, info, drawable));
	}

	/**
	 * null when the image cannot be opened.
	 */
	private InputStream openStream(String url) {
		final Uri uri = Uri.parse(url);
		final String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme)) {
			return ImageDownloader.openStream(url);
		}
		try {
			if (scheme == null) {
				return new FileInputStream(url);
			}
			return view.getContext().getContentResolver().openInputStream(uri);
		} catch (IOException e) {
			return null;
		}
	}
}
