/*
 * Routes the results of settings operations to the settings activity by message id, covering the
 * user info fetch, login, profile change and avatar change. Success cases show a toast and call
 * refreshUserInfo. Failure cases show the HttpException carried in msg.obj or a fixed failure
 * toast.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.UiUtil;

class SettingHandler extends Handler {

	final SettingActivity activity;
	
	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_get_userinfo_success:
			activity.refreshUserInfo();
			Toast.makeText(activity, activity.getString(R.string.settingactiviy_logout),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.msg_get_userinfo_failure:
			// A failure message without an exception object shows nothing.
			if (msg.obj != null) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		case R.id.msg_login_success:
			// The login cases dismiss the image picker only if it exists, then report the outcome
			// with a toast.
			if (activity.imagePicker != null) {
				activity.imagePicker.dismiss();
			}
			Toast.makeText(activity,
					activity.getString(R.string.settingactivity_login_did_success),
					Toast.LENGTH_SHORT).show();
			activity.refreshUserInfo();
			break;
		case R.id.msg_login_failure:
			if (activity.imagePicker != null) {
				activity.imagePicker.dismiss();
			}
			Toast.makeText(activity,
					activity.getString(R.string.settingactivity_login_did_error),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.msg_change_user_info_success:
			Toast.makeText(activity, activity.getString(R.string.settingactivity_modify_success),
					Toast.LENGTH_SHORT).show();
			activity.refreshUserInfo();
			break;
		case R.id.msg_change_user_info_failure:
			if (msg.obj != null) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		case R.id.msg_change_avatar_photo_success:
			// The avatar cases dismiss imagePicker without a null check, so the picker must exist
			// when these messages arrive.
			activity.imagePicker.dismiss();
			UiUtil.showToast(DbnApp.getAppContext(), R.string.change_avatar_photo_success);
			activity.refreshUserInfo();
			break;
		case R.id.msg_change_avatar_photo_failure:
			activity.imagePicker.dismiss();
			if (msg.obj != null) {
				HttpException exception = (HttpException) msg.obj;
				// Error codes 9998 and 9999 select the verification-error message. Any other code,
				// or a message with no exception, falls back to the generic avatar failure
				// message.
				if (exception != null
						&& (exception.getErrorCode() == 9998 || exception.getErrorCode() == 9999)) {
					UiUtil.showToast(DbnApp.getAppContext(),
							R.string.change_avatar_photo_failure_verify_error);
				} else {
					UiUtil.showToast(DbnApp.getAppContext(), R.string.change_avatar_photo_failure);
				}
			} else {
				UiUtil.showToast(DbnApp.getAppContext(), R.string.change_avatar_photo_failure);
			}
			break;
		default:
			break;
		}
	}
}
