package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;

/**
 * Takes the answers to ShareActivity's Tencent requests and tells its share callback how the
 * share ended.
 */
class ShareHandler extends Handler {
	final ShareActivity activity;

	ShareHandler(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_upload_tencent_pic_success:
		case R.id.msg_add_tencent_share_success:
			activity.shareCallback.onShareSuccess();
			break;
		case R.id.msg_upload_tencent_pic_failure:
		case R.id.msg_add_tencent_share_failure:
			activity.shareCallback.onShareFailure();
			break;
		default:
			break;
		}
	}
}
