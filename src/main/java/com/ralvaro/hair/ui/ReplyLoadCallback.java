package com.ralvaro.hair.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetPostDetailResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes a page of the post's replies. A page asked with no cursor replaces the replies, later
 * pages are added after them; the reply's mark is the cursor of the next page, and pulling up is
 * offered only while more replies are left.
 */
class ReplyLoadCallback implements ResponseCallback<GetPostDetailResponse> {
	final PostDetailActivity activity;

	ReplyLoadCallback(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetPostDetailResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		activity.loadingMore = false;
		if (!success) {
			ToastUtil.show(activity, R.string.network_not_avilable);
			return;
		}
		if (response.getThread() != null) {
			activity.post = response.getThread();
		}
		if (activity.lastReplyId == 0) {
			activity.replies.clear();
		}
		if (response.getReplies() != null) {
			activity.replies.addAll(response.getReplies());
		}
		activity.lastReplyId = response.getMark();
		activity.pageNumber++;
		activity.hasMoreReplies = response.getHasMore();
		activity.listView.setMode(activity.hasMoreReplies ? Mode.BOTH : Mode.PULL_FROM_START);
		activity.replyAdapter.notifyDataSetChanged();
	}
}
