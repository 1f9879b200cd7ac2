/*
 * Runs on this Handler's looper thread. Both outcomes close the LoadingDialog singleton, and
 * message codes other than msg_change_user_info_success and msg_change_user_info_failure are
 * ignored.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes the answer to ModifyUserInfoActivity's save: once the server has the nickname and region
 * the screen closes.
 */
class NicknameCallback extends Handler {
	final ModifyUserInfoActivity activity;

	NicknameCallback(ModifyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_change_user_info_success:
			LoadingDialog.getInstance().dismiss();
			ToastUtil.show(activity, R.string.settingactivity_modify_success);
			activity.finish();
			// Called right after finish, this sets right_in and right_out as the animations for
			// this close.
			activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
			break;
		case R.id.msg_change_user_info_failure:
			LoadingDialog.getInstance().dismiss();
			// An HttpException shows its own error. Any other obj, null included, shows
			// save_failure, and the screen stays open.
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			} else {
				ToastUtil.show(activity, R.string.save_failure);
			}
			break;
		default:
			break;
		}
	}
}
