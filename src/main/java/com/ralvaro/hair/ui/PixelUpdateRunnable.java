/*
 * Passes the read pixels, a size-by-size square, to the callback's control points view, and skips
 * the update when no view was given.
 */
package com.ralvaro.hair.ui;

class PixelUpdateRunnable implements Runnable {
	final PixelResultCallback owner;
	final int[] pixels;
	
	PixelUpdateRunnable(PixelResultCallback owner, int[] pixels) {
		this.owner = owner;
		this.pixels = pixels;
	}
	
	@Override
	public void run() {
		// 设置控制点View数据
		if (owner.controlPoints != null) {
			owner.controlPoints.setPixels(pixels, owner.size, owner.size);
		}
	}
}
