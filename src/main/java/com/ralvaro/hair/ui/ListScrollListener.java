package com.ralvaro.hair.ui;

import android.widget.AbsListView;

/**
 * Reaching the end of the list loads the next page of comments, while one is left and none is
 * loading.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	final FeatureTopicDetailActivity activity;

	ListScrollListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !activity.commentsLoading && activity.comments.size() < activity.commentTotal) {
			activity.loadComments();
		}
	}
}
