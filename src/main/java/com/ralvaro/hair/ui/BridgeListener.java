package com.ralvaro.hair.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeedBackParam;
import com.ralvaro.hair.network.request.FeedBackTargetType;
import com.ralvaro.hair.ui.dialog.ShareDialogActivity;

/**
 * What the page's calls do on the screen: a share opens the share dialog (result 1004), a login
 * the login screen (result 1005, after which the page reloads).
 */
class BridgeListener {

	final WebViewActivity activity;

	BridgeListener(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The share is reported as one of the flash-sale page, which has no id of its own.
	 */
	void onShare(String title, String content, String link) {
		FeedBackParam param = new FeedBackParam();
		param.setAction(FeedBackParam.ActionType.Share.type);
		param.setType(FeedBackTargetType.BIGSALE.type);
		param.setTargetId(0L);

		Intent intent = new Intent(activity, ShareDialogActivity.class);
		intent.putExtra("extra_share_title", title);
		intent.putExtra("extra_share_content", content);
		intent.putExtra("extra_share_link", link);
		intent.putExtra("extra_target_id", JSON.toJSONString(param));
		activity.startActivityForResult(intent, 1004);
	}

	void onLogin() {
		LoginActivity.start(activity, 1005, activity.getString(R.string.web_view_activity));
	}
}
