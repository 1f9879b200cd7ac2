package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.OnMatrixChangeListener;

/**
 * Moves the hair with a drag, by the drag's offset; fractions of a pixel are dropped.
 */
class MoveGestureListener implements OnMatrixChangeListener {

	final HairPositionAdjustActivity activity;

	MoveGestureListener(HairPositionAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMatrixChanged(float xOffset, float yOffset) {
		activity.hairData.move((int) xOffset, (int) yOffset);
	}
}
