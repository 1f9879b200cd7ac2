/*
 * Callback invoked after ImageRenderer passes a bitmap to its program.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;

public interface BitmapLoadedListener {
	void onBitmapLoaded(Bitmap bitmap);
}
