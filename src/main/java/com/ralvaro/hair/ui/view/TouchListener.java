package com.ralvaro.hair.ui.view;

import android.view.MotionEvent;

/**
 * Sees every touch event of a ParallaxScrollView before the scroll view handles it.
 */
interface TouchListener {
	boolean onTouchEvent(MotionEvent ev);
}
