package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/* Stand-in for a multi-column pull-to-refresh list: a plain single-column ListView that shows its
 * adapter's rows; it has no pull gesture, so no refresh listener is ever called. */
public class MultiColumnPullToRefreshListView extends ListView {
	public MultiColumnPullToRefreshListView(Context context) {
		super(context);
	}

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
