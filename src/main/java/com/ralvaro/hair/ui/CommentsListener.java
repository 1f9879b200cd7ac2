package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyCommentsResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes a page of the user's comments. The first page replaces the list, later pages are added
 * after it; the reply's mark is the offset of the next page. The footer offers more only after a
 * full page with more left.
 */
class CommentsListener implements ResponseCallback<GetMyCommentsResponse> {
	final UserForumCommentsActivity activity;

	CommentsListener(UserForumCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetMyCommentsResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (!success) {
			activity.footerView.setState(0);
			ToastUtil.show(activity, R.string.network_not_avilable);
			return;
		}
		if (activity.page == 1) {
			activity.comments.clear();
		}
		int count = response.getReplies() == null ? 0 : response.getReplies().size();
		if (count > 0) {
			activity.comments.addAll(response.getReplies());
			activity.offset = response.getMark();
			activity.page++;
		}
		activity.footerView.setState(count < 16 || response.getMark() == 0 ? 2 : 0);
		activity.adapter.notifyDataSetChanged();
	}
}
