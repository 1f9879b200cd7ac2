package com.ralvaro.hair.ui.view;

import android.graphics.PointF;

/**
 * Told when the user drags a control point of a ControlPointsView.
 */
public interface ControlPointsListener {
	/**
	 * point is the new place as fractions of the picture's width and height.
	 */
	void onPointChanged(int pointIdx, PointF point);
}
