/*
 * Callback that receives a touch event together with the letter under it.
 */
package com.ralvaro.hair.ui.view;

import android.view.MotionEvent;

public interface OnTouchLetterChangeListener {
    public abstract void onTouchLetterChanged(MotionEvent event, String letter);
}
