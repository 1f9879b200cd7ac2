package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.GetUserCollectListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * A page of CollectionActivity's collection. A page read from cursor 0 replaces the grid; the
 * cursor becomes the server's mark, 0 once all are loaded. The empty hint shows while nothing is
 * collected.
 */
class CollectCallback implements ResponseCallback<GetUserCollectListResponse> {
	final CollectionActivity activity;

	CollectCallback(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetUserCollectListResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		activity.gridView.onRefreshComplete();
		if (activity.pageCursor == 0) {
			activity.collections.clear();
		}
		if (response.getLikeInfoList() != null) {
			activity.collections.addAll(response.getLikeInfoList());
		}
		activity.pageCursor = response.getMark();
		activity.adapter.notifyDataSetChanged();
		activity.emptyView.setVisibility(activity.collections.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
