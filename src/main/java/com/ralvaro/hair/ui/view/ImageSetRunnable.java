package com.ralvaro.hair.ui.view;

import com.ralvaro.hair.image.ImageInfo;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Posted to the UI thread with the result of an ImageLoadTask.
 */
class ImageSetRunnable implements Runnable {

	final AsyncImageView view;
	final ImageInfo info;
	final CacheableBitmapDrawable drawable;

	ImageSetRunnable(AsyncImageView view, ImageInfo info, CacheableBitmapDrawable drawable) {
		this.view = view;
		this.info = info;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		view.onImageLoaded(info, drawable);
	}
}
