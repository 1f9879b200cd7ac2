/*
 * Reads contour pixels from the GL renderer and hands them to the UI thread. run calls
 * renderer.readPixels with the image size, passing brushSize for both trailing arguments. It then
 * posts a ContourPointsRunnable through runOnUiThread, so the view is updated on the UI thread
 * rather than on the thread that did the read.
 */
package com.ralvaro.hair.ui;

import com.aviary.glimageview.HairGLProgram;
import com.ralvaro.hair.ui.view.ControlPointsView;

class ContourRenderRunnable implements Runnable {
	final HairContourEditorActivity activity;
	final HairGLProgram renderer;
	final int imageWidth, imageHeight;
	final int brushSize;
	final ControlPointsView controlView;
	
	ContourRenderRunnable(HairContourEditorActivity activity, HairGLProgram renderer, int imageWidth,
			int imageHeight, int brushSize, ControlPointsView controlView) {
		this.activity = activity;
		this.renderer = renderer;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.brushSize = brushSize;
		this.controlView = controlView;
	}
	
	@Override
	public void run() {
		// A null renderer makes the run a no-op, so no pixels are read and no UI update is posted.
		if (renderer != null) {
			int[] points = renderer.readPixels(imageWidth, imageHeight, brushSize, brushSize);
			activity.runOnUiThread(new ContourPointsRunnable(this, points));
		}
	}
}
