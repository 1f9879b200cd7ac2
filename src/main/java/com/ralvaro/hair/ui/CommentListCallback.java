package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListFeatureTopicCommentsResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Takes a page of the topic's comments, and the comment the screen was opened for. A page asked
 * with no cursor replaces the comments, later pages are added after them; the reply's mark is the
 * cursor of the next page. The footer says whether more comments are left.
 */
class CommentListCallback implements ResponseCallback<ListFeatureTopicCommentsResponse> {
	final FeatureTopicDetailActivity activity;

	CommentListCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ListFeatureTopicCommentsResponse response, boolean success) {
		activity.commentsLoading = false;
		if (activity.lastCommentId == 0) {
			activity.comments.clear();
		}
		if (response.getCommentList() != null) {
			activity.comments.addAll(response.getCommentList());
		}
		if (response.getTargetComment() != null) {
			activity.pinnedComment = response.getTargetComment();
		}
		activity.commentTotal = response.getTotalNumber();
		activity.lastCommentId = response.getMark();
		activity.footerHint.setText(activity.comments.size() < activity.commentTotal
				? R.string.loading : R.string.ftopic_comments_no_more);
		activity.buildListItems();
		activity.listAdapter.notifyDataSetChanged();
	}
}
