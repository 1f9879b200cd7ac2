/*
 * onRotateBegin decides whether tracking starts, and onRotate's return decides whether the
 * baseline advances.
 */
package com.renrolin.android.gestures.detectors;

public interface RotationGestureListener {
  public abstract boolean onRotate(RotationGestureDetector detector);

  public abstract boolean onRotateBegin(RotationGestureDetector detector);

  public abstract void onRotateEnd(RotationGestureDetector detector);
}
