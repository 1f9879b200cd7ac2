/*
 * Base for two-finger gestures. Each state update records the vector from pointer 0 to pointer 1
 * in both the baseline event and the current event, and subclasses compare these vectors. It also
 * tests, in raw screen coordinates, whether either of the first two pointers lies within the
 * system edge slop of the display.
 */
package com.renrolin.android.gestures.detectors;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class MultiPointerGestureDetector extends TouchGestureDetector {
  protected float currVecX, currVecY;

  private final float edgeSlop;

  private float initialX, initialY;
  protected float prevVecX, prevVecY;
  private float rightBound, bottomBound;

  public MultiPointerGestureDetector(final Context context) {
    super(context);
    this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
  }

  /**
   * getRawX reports only the primary pointer, so pointer 0's raw-minus-local offset is added to
   * the requested pointer's local x. Example: raw 150, local 50, pointer 1 local 80 gives 180.
   * Returns 0 when the pointer does not exist.
   */
  protected static float getAdjustedX(final MotionEvent event, final int pointerIndex) {
    final float offsetX = event.getRawX() - event.getX();
    return pointerIndex < event.getPointerCount() ? offsetX + event.getX(pointerIndex) : 0f;
  }

  protected static float getAdjustedY(final MotionEvent event, final int pointerIndex) {
    final float offsetY = event.getRawY() - event.getY();
    return pointerIndex < event.getPointerCount() ? offsetY + event.getY(pointerIndex) : 0f;
  }

  @Override
  protected void updateStateByEvent(final MotionEvent event) {
    super.updateStateByEvent(event);

    final MotionEvent prev = this.prevEvent;

    this.initialX = -1;
    this.initialY = -1;

    // Previous
    final float px0 = prev.getX(0);
    final float py0 = prev.getY(0);
    final float px1 = prev.getX(1);
    final float py1 = prev.getY(1);
    this.prevVecX = px1 - px0;
    this.prevVecY = py1 - py0;

    // Current
    final float cx0 = event.getX(0);
    final float cy0 = event.getY(0);
    final float cx1 = event.getX(1);
    final float cy1 = event.getY(1);
    this.currVecX = cx1 - cx0;
    this.currVecY = cy1 - cy0;
  }

  /** Returns true when either of the first two pointers lies within the edge slop of the screen. */
  protected boolean isNearEdge(final MotionEvent event) {
    // Bounds are recomputed from the current display size on each call. With one pointer, pointer
    // 1 counts as (0,0), which lies inside the slop whenever the slop is positive, so the result
    // is true.
    final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
    this.rightBound = displayMetrics.widthPixels - this.edgeSlop;
    this.bottomBound = displayMetrics.heightPixels - this.edgeSlop;

    final float leftBound = this.edgeSlop;
    final float rightBound = this.rightBound;
    final float bottomBound = this.bottomBound;
    final float x0 = event.getRawX();
    final float y0 = event.getRawY();
    final float x1 = getAdjustedX(event, 1);
    final float y1 = getAdjustedY(event, 1);

    final boolean p0IsNearEdge = x0 < leftBound || y0 < leftBound || x0 > rightBound || y0 > bottomBound;
    final boolean p1IsNearEdge = x1 < leftBound || y1 < leftBound || x1 > rightBound || y1 > bottomBound;
    final boolean nearEdge = p0IsNearEdge || p1IsNearEdge;
    return nearEdge;
  }
}
