package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/* Stand-in for a multi-column pull-to-refresh list: a plain single-column ListView that shows its
 * adapter's rows and asks its load-more listener for more when the last row comes into view; it
 * has no pull gesture, so no refresh listener is ever called. */
public class MultiColumnPullToRefreshListView extends ListView {
	public MultiColumnPullToRefreshListView(Context context) {
		super(context);
	}

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
	}

	public void setOnLoadMoreListener(final d listener) {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (total > 0 && first + visible >= total) {
					listener.a();
				}
			}
		});
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
