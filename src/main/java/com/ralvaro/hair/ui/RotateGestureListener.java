package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.MoveListener;

/**
 * Turns the hair about its centre with each step of a two-finger turn.
 */
class RotateGestureListener implements MoveListener {

	final HairPositionAdjustActivity activity;

	RotateGestureListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMove(float degrees) {
		// Degrees to radians, as the editor turns its points.
		activity.hairData.rotate((float) (degrees * Math.PI / 180.0));
	}
}
