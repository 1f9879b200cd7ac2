package com.ralvaro.hair.ui.view;

/**
 * Told of each step of a drag, in view pixels.
 */
public interface OnMatrixChangeListener {
	void onMatrixChanged(float xOffset, float yOffset);
}
