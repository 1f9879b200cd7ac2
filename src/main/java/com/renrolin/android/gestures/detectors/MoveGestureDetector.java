/*
 * Tracks a drag as movement of the mean position of all pointers. While idle, ACTION_DOWN stores
 * the baseline event, and the next ACTION_MOVE asks the listener whether to start. Once started,
 * each move computes the focus delta against the baseline and calls onMove if pressure has not
 * dropped sharply. The baseline advances only when onMove returns true, so deltas grow until
 * consumed. Up or cancel ends the gesture and resets state.
 */
package com.renrolin.android.gestures.detectors;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector extends TouchGestureDetector
{
	/**
	 * A single shared instance returned as the delta when pointer counts differ, so callers of
	 * getTransDelta must not modify it.
	 */
	private static final PointF ZERO_POINT = new PointF();

	private final MoveGestureListener listener;
	private PointF currFocus;
	private PointF prevFocus;
	private PointF transDelta;
	/**
	 * Sum of all deltas. resetState does not clear it.
	 */
	private PointF transAccum = new PointF();

	public MoveGestureDetector(Context context, MoveGestureListener listener)
	{
		super(context);
		this.transDelta = new PointF();
		this.listener = listener;
	}

	/**
	 * Mean of pointer positions in view coordinates. Example: (100,200) and (300,400) give
	 * (200,300).
	 */
	private PointF getFocusCenter(MotionEvent event)
	{
		float sumX = 0;
		float sumY = 0;
		final int count = event.getPointerCount();

		for (int i = 0; i < count; i++)
		{
			sumX += event.getX(i);
			sumY += event.getY(i);
		}

		return new PointF(sumX / count, sumY / count);
	}

	@Override
	protected void handleNotInProgress(int action, MotionEvent event)
	{
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				resetState();
				this.prevEvent = MotionEvent.obtain(event);
				this.timeDelta = 0;
				updateStateByEvent(event);
				break;

			case MotionEvent.ACTION_MOVE:
				this.inProgress = this.listener.onMoveBegin(this);
				break;
		}
	}

	public PointF getTransDelta()
	{
		return this.transDelta;
	}

	@Override
	protected void handleInProgress(int action, MotionEvent event)
	{
		switch (action)
		{
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.listener.onMoveEnd(this);
				resetState();
				break;

			case MotionEvent.ACTION_MOVE:
				updateStateByEvent(event);

				// Moves where pressure falls to 67% or less of the baseline are skipped. Example:
				// 0.5/0.9 ≈ 0.56, so no onMove. A zero baseline gives Infinity, which passes, or
				// NaN when both are zero, which is skipped.
				final float f1 = this.currPressure / this.prevPressure;
				if (f1 > 0.67f)
				{
					final boolean update = this.listener.onMove(this);
					if (update)
					{
						this.prevEvent.recycle();
						this.prevEvent = MotionEvent.obtain(event);
					}
				}
				break;
		}
	}

	@Override
	protected void updateStateByEvent(MotionEvent event)
	{
		super.updateStateByEvent(event);

		final MotionEvent prev = this.prevEvent;

		this.currFocus = getFocusCenter(event);
		this.prevFocus = getFocusCenter(prev);
		// A change in pointer count makes the focus jump, so that frame reports zero movement.
		final boolean skipDiff = prev.getPointerCount() != event.getPointerCount();
		this.transDelta = skipDiff ? ZERO_POINT : new PointF(this.currFocus.x - this.prevFocus.x,
				this.currFocus.y - this.prevFocus.y);
		transAccum.x += this.transDelta.x;
		transAccum.y += this.transDelta.y;
	}
}
