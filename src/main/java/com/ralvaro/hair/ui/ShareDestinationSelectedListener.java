package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;

/**
 * Shares the post's link, title and text to the chosen destination and closes the panel.
 */
class ShareDestinationSelectedListener implements ShareDestinationAdapter.OnDestinationClickListener {
	final PostDetailActivity activity;

	ShareDestinationSelectedListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDestinationClick(int destination) {
		activity.dismissSharePopup();
		ThreadResponse post = activity.post;
		if (post != null) {
			activity.shareHelper.share(destination, post.getTitle(), post.getContent(),
					post.getShareURL(), null);
		}
	}
}
