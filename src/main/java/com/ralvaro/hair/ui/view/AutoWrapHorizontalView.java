/*
 * Lays children left to right and starts a new row when the next child would pass the right edge.
 * onMeasure measures every child unconstrained and sums widths with their horizontal margins. If
 * the sum fits, it reports one row; otherwise it replays the wrapping to add up row heights. It
 * stores that content height and the height spec's size in fields that onLayout reads to centre
 * the rows vertically. onLayout then places the children row by row, so it relies on the last
 * onMeasure pass.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 水平排列子view，一行放不下时自动换行
 */
public class AutoWrapHorizontalView extends LinearLayout {
	
	/**contentHeight 内容高度，用于计算垂直居中偏移*/
	private int contentHeight = 0;
	
	/**maxHeight 最大高度*/
	private int maxHeight = 0;

	public AutoWrapHorizontalView(Context context) {
		super(context);
		setHorizontalOrientation();
	}

	public AutoWrapHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalOrientation();
	}

	/**
	 * 设置水平布局
	 */
	public void setHorizontalOrientation() {
		setOrientation(LinearLayout.HORIZONTAL);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int topMargin = 0;
		// 当前高度比contentHeight
		int beginOffsetHeight;
		// Content shorter than the spec height is centred within the laid-out height. For example,
		// b - t = 200 and contentHeight = 80 give an offset of 60. Otherwise rows start below the
		// top padding.
		if(contentHeight<maxHeight){
			beginOffsetHeight = (b - t - contentHeight) / 2;
		}else{
			beginOffsetHeight = getPaddingTop();
		}
		int layoutRegisterHeigh = 0;
		int x = 0;
		for (int i = 0, n = getChildCount(); i < n; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			
			int leftOffSet;
			int rightMargin;
			int topOffSet;
			int topMarginPlus;
			
			// The cast requires LinearLayout.LayoutParams on every child; other params types throw
			// ClassCastException.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
					.getLayoutParams();
			if (lp != null) {
				leftOffSet = lp.leftMargin;
				rightMargin = lp.rightMargin;
				topOffSet = lp.topMargin;
				topMarginPlus = lp.bottomMargin;
			} else {
				topMarginPlus = 0;
				topOffSet = 0;
				rightMargin = 0;
				leftOffSet = 0;
			}
			
			// The row breaks when the child's left margin plus width, added to the running x,
			// exceeds the view's width. The wrapped child starts at x = 0, one full row height
			// further down.
			if (x + width + leftOffSet > r - l) {
				// 当前行宽向下一行
				topMargin += layoutRegisterHeigh;
				child.layout(0, topMargin + topOffSet + beginOffsetHeight,
						leftOffSet + width, topOffSet + topMargin + height + beginOffsetHeight);
				x = width + rightMargin;
				layoutRegisterHeigh = height;
			} else {
				// Row height grows only when this child is taller than the row so far, and then it
				// includes the child's bottom margin. For example, a row of 30 and a child of 40
				// with bottom margin 5 gives 45.
				layoutRegisterHeigh = layoutRegisterHeigh < height ? topMarginPlus + height
						: layoutRegisterHeigh;

				child.layout(x + leftOffSet, topMargin + topOffSet + beginOffsetHeight, x
						+ width + leftOffSet, height + topMargin + topOffSet + beginOffsetHeight);
				// x moves past this child's left margin, width and right margin, to the start of
				// the next slot.
				x = leftOffSet + width + rightMargin + x;
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		contentHeight = 0;
		// This is the spec's size, whatever its mode. It is 0 under an UNSPECIFIED spec of 0, so
		// centring in onLayout is then never chosen.
		maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		int maxHeightTemp = 0;
		// An UNSPECIFIED spec lets each child report its natural size, which both passes below
		// depend on.
		int measurespec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int n = getChildCount();
		int totalWidth = 0;
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			child.measure(measurespec, measurespec);
			
			int leftOffSet;
			int rightMargin;
			int topOffSet;
			int bottomOffSet;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
					.getLayoutParams();
			if (lp != null) {
				leftOffSet = lp.leftMargin;
				rightMargin = lp.rightMargin;
				topOffSet = lp.topMargin;
				bottomOffSet = lp.bottomMargin;
			} else {
				bottomOffSet = 0;
				topOffSet = 0;
				rightMargin = 0;
				leftOffSet = 0;
			}

			totalWidth = rightMargin + child.getMeasuredWidth() + leftOffSet + totalWidth;

			// Tracks the tallest child plus its vertical margins. This is the height used when
			// everything fits on one row.
			maxHeightTemp = maxHeightTemp < child.getMeasuredHeight()
					? bottomOffSet + child.getMeasuredHeight() + topOffSet : maxHeightTemp;

		}

		// 将子项的总宽度转化为矩形空间宽度
		int toalViewWidth = resolveSize(totalWidth, widthMeasureSpec);
		// 矩形空间宽度不足时，则需要重新布置布局
		if (totalWidth <= toalViewWidth) {
			// All children fit in the resolved width, so a single row is reported and the tallest
			// child sets the height.
			contentHeight = maxHeightTemp;
			setMeasuredDimension(toalViewWidth, resolveSize(maxHeightTemp,
					heightMeasureSpec));
		} else {
			// 记录需要开拓的行数
			// 最大的视图行高
			int maxLayoutHeight = 0;
			// 总的视图行高
			int totalLayoutHeight = 0;
			// 当前视图行的宽度
			int currentLayoutWidth = 0;
			// Replays the wrapping against the resolved width to sum row heights. For example,
			// with width 100, children 60 and 50 reach 110, so the second child opens a new row.
			for (int i = 0; i < n; i++) {
				// 子项目
				View child = getChildAt(i);

				int topOffSet;
				int rightMargin;
				int leftOffSet;
				int bottomOffSet;
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
						.getLayoutParams();
				if (lp != null) {
					leftOffSet = lp.leftMargin;
					rightMargin = lp.rightMargin;
					topOffSet = lp.topMargin;
					bottomOffSet = lp.bottomMargin;
				} else {
					bottomOffSet = 0;
					topOffSet = 0;
					rightMargin = 0;
					leftOffSet = 0;
				}

				currentLayoutWidth = rightMargin + (leftOffSet + child.getMeasuredWidth()) + currentLayoutWidth;

				// On overflow, the finished row's height is added to the total. The new row then
				// starts with this child's bare width and height, without its margins.
				if (currentLayoutWidth > toalViewWidth) {
					totalLayoutHeight += maxLayoutHeight;
					maxLayoutHeight = child.getMeasuredHeight();
					currentLayoutWidth = child.getMeasuredWidth();
				} else if (maxLayoutHeight < child.getMeasuredHeight()) {
					maxLayoutHeight = bottomOffSet + (topOffSet + child.getMeasuredHeight());
				}
			}
			

			// The total is the height of all finished rows plus the row still open.
			int height = totalLayoutHeight + maxLayoutHeight;
			contentHeight = height;

			// An UNSPECIFIED spec equals its size, so the wanted height is at least maxHeight
			// plus vertical padding. For example, rows of 40 and 50 with maxHeight 120 and padding
			// 10 + 10 want 140. resolveSize then keeps it within the parent's limit.
			setMeasuredDimension(toalViewWidth, resolveSize(View.MeasureSpec.makeMeasureSpec(
					(height <= maxHeight ? maxHeight : height) + (getPaddingBottom() + getPaddingTop()),
					View.MeasureSpec.UNSPECIFIED), heightMeasureSpec));
		}
	}

}
