package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.auth.ShareHelper;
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
		if (post == null) {
			return;
		}
		switch (destination) {
		case ShareDestinationAdapter.WECHAT:
			ShareHelper.shareLinkToWeChat(activity, post.getTitle(), post.getContent(),
					post.getShareURL());
			break;
		case ShareDestinationAdapter.TIMELINE:
			ShareHelper.shareLinkToWeChatTimeline(activity, post.getTitle(), post.getContent(),
					post.getShareURL());
			break;
		case ShareDestinationAdapter.QQ:
			ShareHelper.shareLinkToQQ(activity, null, post.getTitle(), post.getContent(),
					post.getShareURL());
			break;
		case ShareDestinationAdapter.QZONE:
			ShareHelper.shareLinkToQzone(activity, null, post.getTitle(), post.getContent(),
					post.getShareURL());
			break;
		default:
			break;
		}
	}
}
