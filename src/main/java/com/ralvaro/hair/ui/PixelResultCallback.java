/*
 * Receives pixels from the GL pixel reader on whatever thread delivers them, and posts a
 * PixelUpdateRunnable so the control points view is updated on the UI thread.
 */
package com.ralvaro.hair.ui;

import com.aviary.glimageview.PixelsReadListener;
import com.ralvaro.hair.ui.view.ControlPointsView;

class PixelResultCallback implements PixelsReadListener {
	final HairStyleEditorActivity activity;
	final ControlPointsView controlPoints;
	final int size;
	
	PixelResultCallback(HairStyleEditorActivity activity, ControlPointsView controlPoints, int size) {
		this.activity = activity;
		this.controlPoints = controlPoints;
		this.size = size;
	}
	
	@Override
	public void onPixelsRead(int[] pixels) {	
		activity.runOnUiThread(new PixelUpdateRunnable(this, pixels));
	}
}
