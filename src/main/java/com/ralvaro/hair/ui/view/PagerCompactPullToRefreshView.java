package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh list for pages inside a pager: its list leaves mainly horizontal drags to the
 * pager.
 */
public class PagerCompactPullToRefreshView extends PullToRefreshAdapterViewBase<PagerCompactListView> {

	public PagerCompactPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected PagerCompactListView createRefreshableView(Context context, AttributeSet attrs) {
		PagerCompactListView lv = new PagerCompactListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}
}
