/*
 * A pull-to-refresh ListView that does not intercept mostly horizontal drags, so a horizontally
 * scrolling child inside it can handle them. The finger position is stored on ACTION_DOWN and
 * compared on each ACTION_MOVE against the paging touch slop; every other case defers to
 * SwipeRefreshBase.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeRefreshPagerCompactListView extends SwipeRefreshBase {

	public SwipeRefreshPagerCompactListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The paging touch slop is the platform's density-scaled distance a finger must travel
		// before a drag counts as paging.
		mTouchSlop = ViewConfigurationCompat
				.getScaledPagingTouchSlop(ViewConfiguration.get(context));
	}

	protected ListView createListView(Context context, AttributeSet attrs) {
		final ListView lv = new ListView(context, attrs);
		lv.setId(android.R.id.list);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
		lv.setLayoutParams(lp);
		return lv;
	}

	@Override
	protected AbsListView createRefreshableView(Context context,
			AttributeSet attrs) {
		return createListView(context, attrs);
	}

	private int downY;
	private int downX;
	private int mTouchSlop;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Raw screen coordinates are used, so the comparison is not affected by the view's own
		// position or scroll offset.
		int eventY = (int) event.getRawY();
		int eventX = (int) event.getRawX();
		boolean result;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downY = eventY;
			downX = eventX;
			result = super.onInterceptTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = eventY - downY;
			float moveX = Math.abs(eventX - downX);
			// Example: 60px sideways and 20px down gives 60 >= 50, and if the slop is below 60 the
			// drag is not intercepted. 60px sideways and 30px down gives 60 < 75, so the base
			// class decides.
			if (moveX >= 2.5 * Math.abs(moveY) && moveX > mTouchSlop) {
				// mostly horizontal drag: leave it to the child (e.g. a pager)
				result = false;
			} else {
				result = super.onInterceptTouchEvent(event);
			}
			break;
		default:
			result = super.onInterceptTouchEvent(event);
		}
		return result;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		ListView listView = (ListView) getRefreshableView();
		listView.setAdapter(adapter);
	}

}
