package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Pull-down refresh around one list or grid, made by the subclass. Reaching the end of the list
 * asks the loading listener for the next page while more pages are expected.
 */
public abstract class SwipeRefreshBase extends SwipeRefreshLayout {

    private AbsListView refreshableView;
    LoadingListener loadingListener;
    boolean loading = false;
    boolean hasMore = true;

    public SwipeRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        // SwipeRefreshLayout takes exactly one child, the view that scrolls.
        addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshableView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    protected abstract AbsListView createRefreshableView(Context context, AttributeSet attrs);

    public abstract void setAdapter(ListAdapter adapter);

    public AbsListView getRefreshableView() {
        return refreshableView;
    }

    public void setOnLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * false stops the load-more requests until it is set again.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }

    /**
     * Ends both the pull-down refresh and the page loading.
     */
    public void onRefreshComplete() {
        setRefreshing(false);
        setLoading(false);
    }
}
