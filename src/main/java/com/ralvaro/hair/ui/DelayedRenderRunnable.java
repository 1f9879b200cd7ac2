package com.ralvaro.hair.ui;

/**
 * Asks the position screen's GL view for a new frame.
 */
class DelayedRenderRunnable implements Runnable {

	final HairPositionAdjustActivity activity;

	DelayedRenderRunnable(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.glView.requestRender();
	}
}
