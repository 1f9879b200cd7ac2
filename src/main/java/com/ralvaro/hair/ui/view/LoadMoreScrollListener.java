/*
 * Checks on every scroll callback whether the last item is in view. onLoadMore fires again on each
 * callback while it stays visible, and the listener gets owner.loading to decide what to do.
 */
package com.ralvaro.hair.ui.view;

import android.widget.AbsListView;

/**
 * Tells the loading listener of a SwipeRefreshBase when the last item comes into view.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final SwipeRefreshBase owner;

    LoadMoreScrollListener(SwipeRefreshBase owner) {
        this.owner = owner;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The count check stops an empty list from matching, since 0 + 0 >= 0; items 17 to 19 of
        // 20 match, as 17 + 3 >= 20.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && owner.hasMore && owner.loadingListener != null) {
            owner.loadingListener.onLoadMore(owner.loading);
        }
    }
}
