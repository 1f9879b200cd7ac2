/*
 * UI thread step that passes pixels read by an ImageProcessTask to the activity's control points
 * view as a size-by-size block.
 */
package com.ralvaro.hair.ui;

class ImageProcessResultRunnable implements Runnable {
	final ImageProcessTask owner;
	final int[] pixels;
	
	ImageProcessResultRunnable(ImageProcessTask owner, int[] pixels) {
		this.owner = owner;
		this.pixels = pixels;
	}
	
	@Override
	public void run() {
		// 设置控制点View数据
		if (owner.controlPoints != null) {
			owner.activity.controlPoints.setPixels(pixels, owner.size, owner.size);
		}
	}
}
