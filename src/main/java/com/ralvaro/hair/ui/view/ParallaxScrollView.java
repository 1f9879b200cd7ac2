/*
 * A ScrollView that first passes every touch event and every overscroll check to its listener
 * lists, so a chosen child view can react when the user drags past the scroll edge.
 * setViewToParallax stores that child and registers the default overscroll and touch listeners.
 * initAttributes reads a zoom ratio from XML and posts a ParallaxInitRunnable, which runs on the
 * UI thread after construction. viewHeight and zoomedHeight stay at -1 until setViewsBounds
 * measures the child.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.ralvaro.hair.R;

import java.util.ArrayList;

public class ParallaxScrollView extends ScrollView {

	View parallaxView;

	private ArrayList<OverScrollListener> scrollListeners = new ArrayList<OverScrollListener>();
	private ArrayList<TouchListener> touchListeners = new ArrayList<TouchListener>();

	int zoomedHeight = -1;
	int viewHeight = -1;

	private OverScrollListener defaultOverScrollListener = new DefaultOverScrollListener(
			this);
	private TouchListener defaultTouchListener = new DefaultTouchListener(this);

	public ParallaxScrollView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	double zoomRatio = 1;

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributeArray = context.getTheme()
					.obtainStyledAttributes(attrs,
							R.styleable.ParallaxScrollView, 0, 0);

			// Index 0 is the first attribute of the ParallaxScrollView styleable; the default of 1
			// means no zoom. recycle must follow the read so the TypedArray can be reused.
			zoomRatio = attributeArray.getFloat(0, 1);
			attributeArray.recycle();
		}

		post(new ParallaxInitRunnable(this));
	}

	private void addOverScrollListener(OverScrollListener listener) {
		scrollListeners.add(listener);
	}

	private void addTouchListener(TouchListener listener) {
		touchListeners.add(listener);
	}

	/**
	 * Listeners see each event first but cannot consume it; the ScrollView still handles the event
	 * and its result is returned.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		for (int i = 0; i < touchListeners.size(); i++) {
			touchListeners.get(i).onTouchEvent(ev);
		}
		final boolean ret = super.onTouchEvent(ev);
		return ret;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) {
		boolean overscrolled = false;
		for (int i = 0; i < scrollListeners.size(); i++) {
			// every listener is notified, even after one has reported an overscroll
			overscrolled = scrollListeners.get(i).onOverScrolled(deltaX, deltaY,
							scrollX, scrollY, scrollRangeX, scrollRangeY,
							maxOverScrollX, maxOverScrollY, isTouchEvent)
					|| overscrolled;
		}
		// If any listener reports an overscroll, the default ScrollView overscroll handling is
		// skipped completely.
		if (overscrolled) {
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	/**
	 * Each call adds the same default listeners again, so calling it twice would deliver every
	 * event to them twice.
	 */
	public void setViewToParallax(View parallaxView) {
		this.parallaxView = parallaxView;
		addOverScrollListener(defaultOverScrollListener);
		addTouchListener(defaultTouchListener);
	}

	/**
	 * Only the first call has effect, while viewHeight is still -1, and parallaxView must already
	 * be laid out or getHeight returns 0. Ratios below 1 are raised to 1; for example, a 300px
	 * view with ratio 1.5 gives zoomedHeight 450. The local zoomRatio shadows the field, which
	 * stays unchanged.
	 */
	public void setViewsBounds(double ratio) {
		if (viewHeight == -1) {
			viewHeight = parallaxView.getHeight();
			double zoomRatio = ratio > 1 ? ratio : 1;

			this.zoomedHeight = (int) (viewHeight * zoomRatio);
		}
	}

	/**
	 * Recomputes zoomedHeight on every call from the current viewHeight, which must already be
	 * measured; any ratio at or below 1 makes zoomedHeight equal viewHeight.
	 */
	public void setZoomRatio(double rat) {
		zoomRatio = rat;
		this.zoomedHeight = (int) (viewHeight * (rat > 1 ? rat : 1));
	}
}
