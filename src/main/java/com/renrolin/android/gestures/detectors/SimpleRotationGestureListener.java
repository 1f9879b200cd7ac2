/*
 * Default listener: rotation always starts, and since onRotate returns false, the angle stays
 * measured from where the second finger went down.
 */
package com.renrolin.android.gestures.detectors;

public class SimpleRotationGestureListener implements RotationGestureListener {
  @Override
  public boolean onRotate(final RotationGestureDetector detector) {
    return false;
  }

  @Override
  public boolean onRotateBegin(final RotationGestureDetector detector) {
    return true;
  }

  @Override
  public void onRotateEnd(final RotationGestureDetector detector) {}
}
