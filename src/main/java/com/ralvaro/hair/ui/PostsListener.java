package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes a page of the user's posts. The first page replaces the list, later pages are added after
 * it; the reply's mark is the offset of the next page. The footer offers more only after a full
 * page with more left.
 */
class PostsListener implements ResponseCallback<ListPostsResponse> {
	final UserForumPostsActivity activity;

	PostsListener(UserForumPostsActivity activity) {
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
		if (activity.page == 1) {
			activity.posts.clear();
		}
		int count = response.getThreads() == null ? 0 : response.getThreads().size();
		if (count > 0) {
			activity.posts.addAll(response.getThreads());
			activity.offset = response.getMark();
			activity.page++;
		}
		activity.footerView.setState(count < 16 || response.getMark() == 0 ? 2 : 0);
		activity.adapter.notifyDataSetChanged();
	}
}
