package com.ralvaro.hair.ui.view;

/**
 * Asked for the next page when a SwipeRefreshBase list is scrolled to its end.
 */
public interface LoadingListener {

    /**
     * @param loading true while the list still shows an earlier page as loading
     */
    void onLoadMore(boolean loading);
}
