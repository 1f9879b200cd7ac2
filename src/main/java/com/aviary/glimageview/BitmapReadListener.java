/*
 * Receives the ARGB bitmap built from a full-surface pixel read.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;

public interface BitmapReadListener {
	void onBitmapRead(Bitmap bitmap);
}
