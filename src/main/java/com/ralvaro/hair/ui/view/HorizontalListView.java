package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Horizontal adapter view scrolled by dragging and flinging between the first and the last item.
 * Views leaving the screen are queued and handed back to getView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	protected ListAdapter adapter;
	protected Scroller scroller;
	// Scroll position at the last layout pass, and the one the next pass moves to.
	protected int currentX;
	protected int nextX;
	// Largest scroll position, known once the last item has been laid out.
	private int maxX = Integer.MAX_VALUE;
	// Adapter positions just before the first child and just after the last one.
	private int leftPosition = -1;
	private int rightPosition = 0;
	// Left edge of the first child, relative to this view.
	private int layoutOffset = 0;
	private boolean dataChanged = false;
	private Queue<View> recycledViews = new LinkedList<View>();
	private GestureDetector gestureDetector;

	private DataSetObserver dataObserver = new DataSetObserver() {

		public void onChanged() {
			// The children are rebuilt on the next layout at the same scroll position.
			dataChanged = true;
			requestLayout();
		}

		public void onInvalidated() {
			reset();
			removeAllViewsInLayout();
			requestLayout();
		}
	};

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDown(MotionEvent e) {
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			synchronized (HorizontalListView.this) {
				nextX += (int) distanceX;
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			synchronized (HorizontalListView.this) {
				scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Rect rect = new Rect();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				child.getHitRect(rect);
				if (rect.contains((int) e.getX(), (int) e.getY())) {
					int position = leftPosition + 1 + i;
					performItemClick(child, position, adapter.getItemId(position));
					break;
				}
			}
			return true;
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	private synchronized void reset() {
		leftPosition = -1;
		rightPosition = 0;
		layoutOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(dataObserver);
		reset();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * Scrolls so the item at position starts at the left edge, taking the first child's width as
	 * the width of every item.
	 */
	@Override
	public void setSelection(int position) {
		View first = getChildAt(0);
		if (first != null) {
			scrollTo(position * first.getMeasuredWidth());
		}
	}

	/**
	 * Scrolls smoothly to the given position; positions past the last item stop at its end.
	 */
	public synchronized void scrollTo(int x) {
		scroller.startScroll(nextX, 0, x - nextX, 0);
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (adapter == null) {
			return;
		}

		if (dataChanged) {
			// Refill from the start, then scroll back to where the list was.
			int oldX = currentX;
			reset();
			removeAllViewsInLayout();
			nextX = oldX;
			dataChanged = false;
		}

		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}

		int dx = currentX - nextX;

		removeOffscreenViews(dx);
		fillEdges(dx);
		layoutChildren(dx);

		currentX = nextX;

		if (!scroller.isFinished()) {
			post(new ScrollRunnable(this));
		}
	}

	private void removeOffscreenViews(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			layoutOffset += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			leftPosition++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			rightPosition--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void fillEdges(int dx) {
		View last = getChildAt(getChildCount() - 1);
		int edge = last != null ? last.getRight() : 0;
		while (edge + dx < getWidth() && rightPosition < adapter.getCount()) {
			View child = adapter.getView(rightPosition, recycledViews.poll(), this);
			addMeasuredView(child, -1);
			edge += child.getMeasuredWidth();
			if (rightPosition == adapter.getCount() - 1) {
				// The end is known now: the last item's right edge may reach the right border.
				maxX = Math.max(currentX + edge - getWidth(), 0);
			}
			rightPosition++;
		}

		View first = getChildAt(0);
		edge = first != null ? first.getLeft() : 0;
		while (edge + dx > 0 && leftPosition >= 0) {
			View child = adapter.getView(leftPosition, recycledViews.poll(), this);
			addMeasuredView(child, 0);
			edge -= child.getMeasuredWidth();
			leftPosition--;
			layoutOffset -= child.getMeasuredWidth();
		}
	}

	private void addMeasuredView(View child, int index) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		measureCell(child);
	}

	/**
	 * A cell takes the size its LayoutParams give it within the strip's own size.
	 */
	private void measureCell(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0, params.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
	}

	private void layoutChildren(int dx) {
		if (getChildCount() > 0) {
			layoutOffset += dx;
			int left = layoutOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (child.isLayoutRequested()) {
					// The cell changed since it was measured.
					measureCell(child);
				}
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}
}
