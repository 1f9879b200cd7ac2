/*
 * ImageRenderer drives this contract on the GL thread: init on surface creation, setSize from the
 * queued viewport task, setBitmap, then draw and readPixels each frame.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface GLProgram {
	void init();

	void setSize(int width, int height);

	void setBitmap(Bitmap bitmap);

	void draw(Matrix matrix, RectF rectf);

	int[] readPixels(int left, int top, int width, int height);

	void release();
}
