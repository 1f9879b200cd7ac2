package com.ralvaro.hair.ui.view;

/**
 * Told of each step of a pinch, as the factor of that step.
 */
public interface OnScaleEndListener {
	void onScaleEnd(float scale);
}
