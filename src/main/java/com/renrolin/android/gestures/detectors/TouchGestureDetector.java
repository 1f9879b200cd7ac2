/*
 * onTouchEvent masks the action and routes each event to handleNotInProgress or handleInProgress
 * according to inProgress, which subclasses set. The detector keeps its own obtained copies of a
 * baseline event and the current event and recycles them. updateStateByEvent needs the baseline
 * set first, and it records the time and pressure between the two events.
 */
package com.renrolin.android.gestures.detectors;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {
  protected MotionEvent currEvent;
  protected float currPressure;
  protected final Context context;
  protected MotionEvent prevEvent;
  protected float prevPressure;
  protected long timeDelta;

  protected boolean inProgress;

  public TouchGestureDetector(Context context) {
    this.context = context;
  }

  protected abstract void handleInProgress(int action, MotionEvent event);

  protected abstract void handleNotInProgress(int action, MotionEvent event);

  /**
   * Nulls each copy after recycling so it is never recycled twice. Subclasses set prevEvent again
   * before the next update.
   */
  protected void resetState() {
    if (prevEvent != null) {
      prevEvent.recycle();
      prevEvent = null;
    }
    if (currEvent != null) {
      currEvent.recycle();
      currEvent = null;
    }
    inProgress = false;
  }

  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getAction() & MotionEvent.ACTION_MASK;

    if (!this.inProgress) {
      handleNotInProgress(action, event);
    } else {
      handleInProgress(action, event);
    }

    // Every event counts as consumed.
    return true;
  }

  protected void updateStateByEvent(MotionEvent event) {
    final MotionEvent prev = this.prevEvent;

    if (this.currEvent != null) {
      this.currEvent.recycle();
      this.currEvent = null;
    }
    this.currEvent = MotionEvent.obtain(event);

    this.timeDelta = event.getEventTime() - prev.getEventTime();
    // Pressure of the pointer that caused each action. For a move, that is index 0.
    this.currPressure = event.getPressure(event.getActionIndex());
    this.prevPressure = prev.getPressure(prev.getActionIndex());
  }
}
