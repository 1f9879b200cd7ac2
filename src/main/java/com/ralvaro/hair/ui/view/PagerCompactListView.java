/*
 * A ListView that hands mostly horizontal drags to an enclosing pager. It records the raw
 * touch-down point and, on each move, declines to intercept when the sideways travel clearly
 * dominates and exceeds the paging touch slop.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Does not intercept mainly horizontal drags, so an enclosing pager can handle them.
 *
 */
public class PagerCompactListView extends ListView {

	
	
	private int downY;
	private int downX;
	private int touchSlop;
	
	public PagerCompactListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Raw screen coordinates are used, so the comparison is not affected by the list's own
		// scroll offset.
		int y = (int) ev.getRawY();
		int x = (int) ev.getRawX();
		
		int action = ev.getAction();
		boolean dispatch = true;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			downX = x;
			dispatch = super.onInterceptTouchEvent(ev);
			break;
			
		case MotionEvent.ACTION_MOVE:
			int offsetY = y - downY;
			float offsetX = Math.abs(x - downX);
			
			// The list keeps its normal interception unless horizontal travel is at least 2.5
			// times the vertical travel and beyond the slop. For example, dx 30 with dy 10 gives
			// 30 ≥ 25, so the list stops intercepting once 30 exceeds touchSlop.
			if (offsetX < 2.5 * Math.abs(offsetY)
                    || offsetX <= touchSlop) {
				dispatch = super.onInterceptTouchEvent(ev);
			} else {
				dispatch = false;
			}
			break;
		default:
			dispatch = super.onInterceptTouchEvent(ev);
			break;
		}
		
		return dispatch;
	}
}
