/*
 * Supplies a GridView, built from the same XML attributes, as the refreshable child of
 * SwipeRefreshBase, and sends setAdapter to it.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class SwipeRefreshGridView extends SwipeRefreshBase {
    public SwipeRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected GridView createGridView(Context context, AttributeSet attrs) {
        final GridView gv = new GridView(context, attrs);
        // The grid always gets the id android.R.id.list; the values -1 and -2 are MATCH_PARENT
        // width and WRAP_CONTENT height.
        gv.setId(android.R.id.list);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
        gv.setLayoutParams(lp);
        return gv;
    }

    @Override
    protected AbsListView createRefreshableView(Context context, AttributeSet attrs) {
        return createGridView(context, attrs);
    }

    /**
     * The cast works only because createRefreshableView in this class returns a GridView.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        ((GridView) getRefreshableView()).setAdapter(adapter);
    }   
}
