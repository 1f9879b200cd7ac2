package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A failed list request of FriendActivity: the loading ends and the reason is shown.
 */
class FriendErrorListener implements v {
	final FriendActivity activity;

	FriendErrorListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, error.getMessage());
	}
}
