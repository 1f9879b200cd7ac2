/*
 * Reads a size-by-size square of pixels from the GL program at the given offset and posts them to
 * the UI thread through an ImageProcessResultRunnable.
 */
package com.ralvaro.hair.ui;

import com.aviary.glimageview.HairGLProgram;
import com.ralvaro.hair.ui.view.ControlPointsView;

class ImageProcessTask implements Runnable {
	final HairStyleEditorActivity activity;
	final HairGLProgram imageView;
	final int offsetX;
	final int offsetY;
	final int size;
	final ControlPointsView controlPoints;
	
	ImageProcessTask(HairStyleEditorActivity activity, HairGLProgram imageView,
			int offsetX, int offsetY, int size, ControlPointsView controlPoints) {
		this.activity = activity;
		this.imageView = imageView;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.size = size;
		this.controlPoints = controlPoints;
	}
	
	@Override
	public void run() {
		if (this.imageView != null) {
			// Nothing is posted when the program is null, so the view keeps its earlier pixels.
			int[] pixels = this.imageView.readPixels(offsetX, offsetY, size, size);
			activity.runOnUiThread(new ImageProcessResultRunnable(this, pixels));
		}
	}
}
