package com.sina.weibo.sdk.auth;

import android.view.View;

/* Stand-in for the Weibo SDK's close-button listener of WeiboAuthDialog: does nothing. */
class CloseClickListener implements View.OnClickListener {
	CloseClickListener(WeiboAuthDialog dialog) {
	}

	@Override
	public void onClick(View v) {
	}
}
