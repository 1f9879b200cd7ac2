package com.ralvaro.hair.ui;

/**
 * Releases the position screen's GL program; queued on the GL thread before the view pauses.
 */
class GlRenderRunnable implements Runnable {

	final HairPositionAdjustActivity activity;

	GlRenderRunnable(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.renderer.release();
	}
}
