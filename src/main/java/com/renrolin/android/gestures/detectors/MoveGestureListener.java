/*
 * onMoveBegin decides whether tracking starts, and onMove's return decides whether the baseline
 * advances.
 */
package com.renrolin.android.gestures.detectors;

public abstract interface MoveGestureListener
{
	public abstract boolean onMove(MoveGestureDetector detector);

	public abstract boolean onMoveBegin(MoveGestureDetector detector);

	public abstract void onMoveEnd(MoveGestureDetector detector);
}
