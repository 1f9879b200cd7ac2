/*
 * Default listener: a move always starts, and the baseline never advances, so deltas run from the
 * touch-down.
 */
package com.renrolin.android.gestures.detectors;

public class SimpleMoveGestureListener implements MoveGestureListener {
  @Override
  public boolean onMove(MoveGestureDetector detector) {
    return false;
  }

  @Override
  public boolean onMoveBegin(MoveGestureDetector detector) {
    return true;
  }

  @Override
  public void onMoveEnd(MoveGestureDetector detector) {}
}
