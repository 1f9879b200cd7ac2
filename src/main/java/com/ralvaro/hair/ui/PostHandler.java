package com.ralvaro.hair.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes the composed picture to the show screen's preview, and tells how posting the show went;
 * the screen has closed by then, so that goes out as a toast on the application.
 */
class PostHandler extends Handler {

	final ShowHairActivity activity;

	PostHandler(ShowHairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_compose_jigsaw_success:
			activity.jigsawInfo.resultUri = (Uri) msg.obj;
			activity.refreshPreview();
			break;
		case R.id.msg_compose_jigsaw_failure:
			ToastUtil.show(activity, R.string.save_failure);
			break;
		case R.id.msg_publish_success:
			ToastUtil.show(DbnApp.getAppContext(), R.string.askactivity_publish_success);
			break;
		case R.id.msg_publish_failure:
			ToastUtil.show(DbnApp.getAppContext(), R.string.publish_blog_submit_failure);
			break;
		default:
			break;
		}
	}
}
