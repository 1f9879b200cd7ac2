/*
 * Shows adapter items in a horizontal ring: positions wrap modulo the item count, so scrolling
 * past the last item continues with the first. Touch events go both to children and to a
 * GestureDetector. A fling starts the Scroller and requests layout. Each onLayout reads the
 * scroller, takes the shift since the last pass, recycles children that moved off screen and fills
 * the opened edge from the adapter with recycled views. It then positions all children from
 * layoutOffset and posts a ScrollRunnable while the fling continues. Data changes either flag a
 * refill for the next layout or rebuild from position zero.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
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

public class CircularHorizontalListView extends AdapterView<ListAdapter> {

	protected Scroller scroller;
	// Scroll position at the last layout pass.
	protected int lastScrollX;
	protected int scrollX;
	protected ListAdapter adapter;
	public boolean enabled = true;
	/**
	 * leftPosition is the adapter index just before the first child, and rightPosition is the
	 * index just after the last child. With one child at index 0 they are -1 and 1.
	 */
	int leftPosition = -1;
	private int rightPosition = 0;
	/**
	 * layoutOffset is the x coordinate where the first child is placed.
	 */
	private int layoutOffset = 0;
	/**
	 * Views removed from either edge wait here and are handed back to getView as its convertView.
	 */
	private Queue<View> recycledViews;
	// 长按以及单击事件
	AdapterView.OnItemClickListener onItemClickListener;
	AdapterView.OnItemLongClickListener onItemLongClickListener;
	OnItemSelectedListener onItemSelectedListener;
	boolean needsReset = false;
	// 瞬时间快速滑动 
	private GestureDetector gestureDetector;
	private DataSetObserver dataObserver = new DataSetObserver() {

		public void onChanged() {
			// A null or empty adapter triggers a rebuild. Non-empty data is handled as invalidated:
			// measured again and its children refilled at the next layout, at the same scroll
			// position.
			if (null != adapter && adapter.getCount() > 0) {
				onInvalidated();
			} else {
				rebuild();
			}
		}
		
		public void onInvalidated() {
			needsReset = true;
			requestLayout();
		}

	};
	
	
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		/** {@inheritDoc} */
		@Override
		public boolean onDown(MotionEvent e) {
			return CircularHorizontalListView.this.onDown(e);
		}

		/** {@inheritDoc} */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return CircularHorizontalListView.this.onFling(e1, e2, velocityX,
					velocityY);
		}
	};

	public CircularHorizontalListView(final Context context,
			final AttributeSet attributeSet) {
		super(context, attributeSet);
		this.recycledViews = new LinkedList<View>();
		reset();
	}

	/**
	 * Creates a new Scroller and GestureDetector, so any fling in progress is dropped along with
	 * the positions.
	 */
	private synchronized void reset() {
		leftPosition = -1;
		rightPosition = 0;
		layoutOffset = 0;
		lastScrollX = 0;
		scrollX = 0;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}

	private void fillEdge(final int offset) {
		// A positive offset means scrollX decreased and the content moves right, so the gap opens
		// on the left. Otherwise the right side is filled.
		if (offset > 0) {
			final View left = getChildAt(0);
			fillLeft(left != null ? left.getLeft() : 0, offset);
		} else {
			final View right = getChildAt(getChildCount() - 1);
			fillRight(right != null ? right.getRight() : 0, offset);
		}
	}

	private void fillRight(final int rightEdge,
			final int dx) {
		int rightEdgeTemp = rightEdge;
		View child;
		int edge = rightEdgeTemp;
		// Adds views until the right edge, after this pass's shift, reaches the view's width. A
		// null view from the adapter adds nothing and does not move the edge.
		while ((edge + dx) < this.getWidth()) {
			// Wrapping happens before each getView. For example, with 5 items a rightPosition of 5
			// becomes 0.
			wrapPositions();
			child = this.adapter.getView(rightPosition,
					this.recycledViews.poll(), this);
			if (null != child) {
				addMeasuredView(child, -1);
				edge += child.getMeasuredWidth();
				rightPosition++;

				leftPosition = rightPosition - getChildCount() - 1;
			}
		}
	}

	private void addMeasuredView(View child, final int index) {
		if (null != child) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (null == params) {
				params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
			}
			this.addViewInLayout(child, index, params, true);
			// Children are measured at most the list's own size, so their measured widths drive
			// the fill loops.
			child.measure(
					MeasureSpec.makeMeasureSpec(getWidth(),
							MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(getHeight(),
							MeasureSpec.AT_MOST));
		}
	}

	final synchronized void rebuild() {
		reset();
		this.removeAllViewsInLayout();
		this.requestLayout();
	}

	private void removeOffscreenViews(final int dx) {
		View child = this.getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			// Removing the first child moves layoutOffset right by its width, so the children that
			// remain keep their place.
			layoutOffset += child.getMeasuredWidth();
			this.recycledViews.offer(child);
			this.removeViewInLayout(child);
			leftPosition++;
			child = this.getChildAt(0);
		}

		child = this.getChildAt(this.getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= this.getWidth()) {
			this.recycledViews.offer(child);
			this.removeViewInLayout(child);
			rightPosition--;
			child = this.getChildAt(this.getChildCount() - 1);
		}
	}

	private void fillLeft(final int leftEdge, final int dx) {
		int leftEdgeTemp = leftEdge;
		View child;
		int edge = leftEdgeTemp;
		while ((edge + dx) > 0) {
			wrapPositions();
			child = this.adapter.getView(leftPosition,
					this.recycledViews.poll(), this);
			if (null != child) {
				addMeasuredView(child, 0);
				edge -= child.getMeasuredWidth();
				leftPosition--;
				rightPosition = leftPosition + getChildCount() + 1;
				// The new first child sits one width to the left of the old one, so layoutOffset
				// moves left by that width.
				layoutOffset -= child.getMeasuredWidth();
			}
		}
	}

	// Keeps both positions inside the adapter range so the list wraps around.
	private void wrapPositions() {
		// Adding the count first turns -1 into the last index. For example, with 5 items, -1
		// becomes 4.
		leftPosition = (leftPosition + adapter.getCount())
				% adapter.getCount();
		rightPosition = (rightPosition + adapter.getCount())
				% adapter.getCount();
	}

	private void layoutChildren(final int dx) {
		if (this.getChildCount() > 0) {
			this.layoutOffset += dx;
			int left = layoutOffset;
			for (int i = 0; i < this.getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				child.layout(left, 0, left + childWidth, childHeight);
				// The next child starts after this child's width plus its right padding.
				left += childWidth + child.getPaddingRight();
			}
		}
	}

	protected boolean onDown(final MotionEvent e) {
		// Touching down stops a running fling at once.
		this.scroller.forceFinished(true);
		return true;
	}

	protected boolean onFling(final MotionEvent e1, final MotionEvent e2,
			final float velocityX,
			final float velocityY) {
		synchronized (CircularHorizontalListView.this) {
			// The velocity is negated: a rightward swipe lowers scrollX, which gives a positive dx
			// and moves the content right. The range is unbounded because the list wraps.
			this.scroller.fling(this.scrollX, 0, (int) (-velocityX), 0,
					Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
		}
		this.requestLayout();

		return true;
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {

		// Children handle the event first, then the detector sees every event as well, so flings
		// are caught even over clickable items.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);

		return handled;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	protected synchronized void onLayout(final boolean changed, final int left, final int top,
			final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (null != this.adapter && this.adapter.getCount() > 0) {
			if (this.needsReset) {
				// reset clears lastScrollX, so restoring scrollX alone makes this pass's dx equal
				// to minus the saved scroll. For example, a saved 300 gives a dx of -300 and
				// children refilled from index 0 starting at x = -300.
				final int savedScrollX = lastScrollX;
				this.reset();
				this.removeAllViewsInLayout();
				this.scrollX = savedScrollX;
				this.needsReset = false;
			}

			if (this.scroller.computeScrollOffset()) {
				this.scrollX = this.scroller.getCurrX();
			}

			// The fresh Scroller from reset is finished, so scrollX keeps its restored value. dx
			// is positive when scrollX decreased.
			final int dx = this.lastScrollX - this.scrollX;

			this.removeOffscreenViews(dx);
			this.fillEdge(dx);
			this.layoutChildren(dx);

			this.lastScrollX = scrollX;

			if (!this.scroller.isFinished()) {
				// Each pass runs again through the posted ScrollRunnable until the fling ends.
				this.post(new ScrollRunnable(this));
			}
		}
	}

	@Override
	protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Without items the height is measured as 0, keeping the parent's height mode.
		if (this.adapter == null || this.adapter.getCount() == 0) {
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.getMode(heightMeasureSpec)));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setAdapter(final ListAdapter myAdapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(this.dataObserver);
		}
		this.adapter = myAdapter;

		// myAdapter must be non-null; a null adapter throws NullPointerException here, after the
		// old observer is already removed.
		this.adapter.registerDataSetObserver(this.dataObserver);

		rebuild();
	}

	@Override
	public void setOnItemClickListener(
			final OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public void setOnItemLongClickListener(
			final OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	@Override
	public void setOnItemSelectedListener(
			final OnItemSelectedListener onItemSelectedListener) {
		this.onItemSelectedListener = onItemSelectedListener;
	}

	@Override
	public void setSelection(int position) {

	}
}
