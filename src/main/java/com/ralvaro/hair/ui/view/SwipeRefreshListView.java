/*
 * Supplies a ListView as the refreshable child of SwipeRefreshBase, with a loading footer inflated
 * from feed_loading that starts hidden. setLoading passes the state to the base class and then
 * shows the footer while loading and hides it otherwise.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralvaro.hair.R;

public class SwipeRefreshListView extends SwipeRefreshBase {
	
	View footerView;

	public SwipeRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    protected ListView createListView(Context context, AttributeSet attrs) {
        final ListView lv = new ListView(getContext(), attrs);
        // Padding is cleared so the list reaches the edges even if the XML attributes set padding.
        lv.setPadding(0, 0, 0, 0);
        lv.setId(android.R.id.list);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
        lv.setLayoutParams(lp);
        // footerView is assigned only here, so setLoading must not run before the base class has
        // called createRefreshableView.
        footerView = View.inflate(context, R.layout.feed_loading, null);
        footerView.setVisibility(View.GONE);
        // The footer is added before any adapter is set, which older ListView versions require for
        // footers to appear.
        lv.addFooterView(footerView);
        return lv;
    }

	@Override
	protected AbsListView createRefreshableView(Context context,
			AttributeSet attrs) {
		return createListView(context, attrs);
	}

    @Override
    public void setAdapter(ListAdapter adapter) {
        ((ListView) getRefreshableView()).setAdapter(adapter);
    }

	@Override
	public void setLoading(boolean loading) {
		super.setLoading(loading);
		if (loading) {
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}
	}
}
