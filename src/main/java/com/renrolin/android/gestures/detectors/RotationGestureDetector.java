/*
 * Measures two-finger rotation as the angle between the pointer vectors of the baseline event and
 * the current event. A second finger going down sets the baseline and calls onRotateBegin unless a
 * pointer is near the edge. In that case, later moves recheck the edge until both pointers are
 * clear. While in progress, moves call onRotate under a pressure-ratio filter and advance the
 * baseline only on true. A pointer lifting or a cancel ends the gesture.
 */
package com.renrolin.android.gestures.detectors;

import android.content.Context;
import android.view.MotionEvent;

public class RotationGestureDetector extends MultiPointerGestureDetector {
  private final RotationGestureListener listener;

  private boolean nearEdge;

  public RotationGestureDetector(final Context context, final RotationGestureListener listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  protected void resetState() {
    super.resetState();
    this.nearEdge = false;
  }

  @Override
  protected void handleNotInProgress(final int action, final MotionEvent event) {
    switch (action) {
      case MotionEvent.ACTION_POINTER_DOWN:
        this.resetState();
        this.prevEvent = MotionEvent.obtain(event);
        this.timeDelta = 0;

        this.updateStateByEvent(event);

        this.nearEdge = this.isNearEdge(event);
        if (!this.nearEdge) {
          this.inProgress = this.listener.onRotateBegin(this);
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (!this.nearEdge) {
          break;
        }

        this.nearEdge = this.isNearEdge(event);
        if (!this.nearEdge) {
          this.inProgress = this.listener.onRotateBegin(this);
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        if (!this.nearEdge) {
          break;
        }

        break;
    }
  }

  public float getRotationDegrees() {
    // Baseline angle minus current angle, in degrees, with a range of (-360, 360). It is positive
    // when the vector turns counter-clockwise on screen. Example: (100,0) to (0,-100) gives
    // 0-(-90) = 90.
    return (float) ((Math.atan2(this.prevVecY, this.prevVecX) - Math.atan2(this.currVecY,
        this.currVecX)) * 180.0 / Math.PI);
  }

  @Override
  protected void handleInProgress(final int action, final MotionEvent event) {
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        this.updateStateByEvent(event);

        // Moves where current pressure is 67% or less of the baseline are skipped.
        final float f1 = this.currPressure / this.prevPressure;
        if (f1 > 0.67f) {
          final boolean update = this.listener.onRotate(this);
          if (update) {
            this.prevEvent.recycle();
            this.prevEvent = MotionEvent.obtain(event);
          }
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        if (!this.nearEdge) {
          this.listener.onRotateEnd(this);
        }
        this.resetState();
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // The lifting pointer is still in this event, so onRotateEnd sees the final angle.
        this.updateStateByEvent(event);
        if (!this.nearEdge) {
          this.listener.onRotateEnd(this);
        }
        this.resetState();
        break;
    }
  }
}
