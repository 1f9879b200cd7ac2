package com.ralvaro.hair.share;

import android.app.Activity;
import android.content.Intent;

import com.ralvaro.hair.model.auth.ShareHelper;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;

/**
 * Shares a link from one screen to the destination picked in its share panel. WeChat answers
 * through its own entry screen; QQ and Qzone answer the screen's onActivityResult, which hands the
 * result on here, and the outcome goes to the listener of the share.
 */
public class ShareManager {

	private final Activity activity;
	private ShareListener pendingListener = null;

	public ShareManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * destination is one of ShareDestinationAdapter's destinations.
	 */
	public void share(int destination, String title, String content, String url,
			ShareListener listener) {
		switch (destination) {
		case ShareDestinationAdapter.WECHAT:
			ShareHelper.shareLinkToWeChat(activity, title, content, url);
			break;
		case ShareDestinationAdapter.TIMELINE:
			ShareHelper.shareLinkToWeChatTimeline(activity, title, content, url);
			break;
		case ShareDestinationAdapter.QQ:
			pendingListener = listener;
			ShareHelper.shareLinkToQQ(activity, null, title, content, url);
			break;
		case ShareDestinationAdapter.QZONE:
			pendingListener = listener;
			ShareHelper.shareLinkToQzone(activity, null, title, content, url);
			break;
		default:
			break;
		}
	}

	/**
	 * Ends a pending QQ or Qzone share: RESULT_OK tells its listener of success, a cancel tells
	 * nothing, any other result tells of failure.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ShareListener listener = pendingListener;
		pendingListener = null;
		if (listener == null || resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			listener.onShareSuccess();
		} else {
			listener.onShareFailure();
		}
	}
}
