package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes a page of the user's favourite posts. A page asked from offset 0 replaces the list, later
 * pages are added after it; the reply's mark is the offset of the next page. The footer offers
 * more only after a full page with more left.
 */
class FavPostsListener implements ResponseCallback<ListPostsResponse> {
	final UserFavPostsActivity activity;

	FavPostsListener(UserFavPostsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ListPostsResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (!success) {
			activity.footerView.setState(0);
			ToastUtil.show(activity, R.string.network_not_avilable);
			return;
		}
		if (activity.offset == 0) {
			activity.threads.clear();
		}
		int count = response.getThreads() == null ? 0 : response.getThreads().size();
		if (count > 0) {
			activity.threads.addAll(response.getThreads());
			activity.offset = response.getMark();
		}
		activity.footerView.setState(count < 20 || response.getMark() == 0 ? 2 : 0);
		activity.adapter.notifyDataSetChanged();
	}
}
