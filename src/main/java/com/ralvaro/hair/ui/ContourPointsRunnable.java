/*
 * Runs on the UI thread and applies the pixel array read from the GL renderer to the activity's
 * contourView. It passes the parent's brush size as both size arguments.
 */
package com.ralvaro.hair.ui;

class ContourPointsRunnable implements Runnable {
	final ContourRenderRunnable parent;
	final int[] points;
	
	ContourPointsRunnable(ContourRenderRunnable parent, int[] points) {
		this.parent = parent;
		this.points = points;
	}
	
	@Override
	public void run() {
        if (parent.controlView != null) {
        	parent.activity.contourView.setPixels(points, parent.brushSize, parent.brushSize);
        }
	}
}
