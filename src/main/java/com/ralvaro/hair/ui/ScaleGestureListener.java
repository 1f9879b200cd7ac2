package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.OnScaleEndListener;

/**
 * Scales the hair about its centre with each step of a pinch.
 */
class ScaleGestureListener implements OnScaleEndListener {

	final HairPositionAdjustActivity activity;

	ScaleGestureListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScaleEnd(float scale) {
		activity.hairData.scale(scale);
	}
}
