/*
 * Lets a child implementing ScrollableView take horizontal drags before the pager turns pages: a
 * negative dx asks canScrollForward, a positive dx asks canScrollBackward.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.HackyViewPager;

public class HorizontalScrollableViewPager extends HackyViewPager {

	public HorizontalScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v != null && v instanceof ScrollableView) {
			ScrollableView scrollView = (ScrollableView) v;
			if (dx < 0) {
				return scrollView.canScrollForward();
			} else if (dx > 0) {
				return scrollView.canScrollBackward();
			}
		}
		
		// A zero dx or any other view falls back to the pager's default check.
		return super.canScroll(v, checkV, dx, x, y);
	}

}
