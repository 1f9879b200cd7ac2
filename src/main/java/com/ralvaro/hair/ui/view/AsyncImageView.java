package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.task.TaskExecutor;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * ImageView that loads an ImageInfo off the UI thread, through the shared ImageCache. Subclasses
 * may post-process the loaded bitmap; the result is cached apart from the original under their
 * suffix.
 */
public class AsyncImageView extends ImageView {

	/**
	 * The info last asked for. A load that finishes for an older info is dropped.
	 */
	ImageInfo imageInfo = null;

	/**
	 * 0 means no placeholder.
	 */
	private int placeHolderResId = 0;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPlaceHolderResourceId(int resId) {
		placeHolderResId = resId;
	}

	public void setImageInfo(ImageInfo info) {
		setImageInfo(info, true);
	}

	/**
	 * A null info clears the view to the placeholder. An image already in memory is shown at once;
	 * otherwise it is loaded in the background, and showPlaceHolder false keeps the current image
	 * until the new one arrives.
	 */
	public void setImageInfo(ImageInfo info, boolean showPlaceHolder) {
		imageInfo = info;
		if (info == null) {
			showPlaceHolder();
			return;
		}
		CacheableBitmapDrawable cached = ImageCache.getInstance(getContext()).getFromMemory(
				info.getUrl(), info.getCategory(), getSuffix());
		if (cached != null) {
			setImageDrawable(cached);
			return;
		}
		if (showPlaceHolder) {
			showPlaceHolder();
		}
		TaskExecutor.getInstance().execute(new AsyncImageLoadTask(this, info));
	}

	private void showPlaceHolder() {
		if (placeHolderResId != 0) {
			setImageResource(placeHolderResId);
		} else {
			setImageDrawable(null);
		}
	}

	/**
	 * Called on the UI thread when a load ends; a null drawable means it failed.
	 */
	void onImageLoaded(ImageInfo info, CacheableBitmapDrawable drawable) {
		if (drawable != null && info.equals(imageInfo)) {
			setImageDrawable(drawable);
		}
	}

	/**
	 * Post-processing for subclasses, run off the UI thread. The default keeps the bitmap.
	 */
	protected Bitmap createSpecialBitmap(Bitmap bitmap) {
		return bitmap;
	}

	/**
	 * Cache key suffix of the post-processed bitmaps. Empty means the original is shown.
	 */
	protected String getSuffix() {
		return "";
	}
}
