package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.share.ShareListener;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A share from WorkDetailActivity that went through is told by a notification, a failed one by a
 * toast.
 */
class WorkShareListener implements ShareListener {
	final WorkDetailActivity activity;

	WorkShareListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareSuccess() {
		activity.pushManager.showDisplayOverNotification(
				NotifiHelper.DEFAULT_TICKET_TEXT_DISPLAY_OVER,
				NotifiHelper.DEFAULT_TITLE_DISPLAY_OVER, NotifiHelper.DEFAULT_TEXT_DISPLAY_OVER);
	}

	@Override
	public void onShareFailure() {
		ToastUtil.show(activity, R.string.share_failure);
	}
}
