/*
 * Starts the save itself and then passes itself to ProfileManager.changeNick as the Handler.
 * handleMessage closes the LoadingDialog singleton that saveNickName opened, whether the result is
 * msg_change_user_info_success or msg_change_user_info_failure.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Saves ChangeNickNameActivity's nickname and closes the screen once the server has it. An
 * unchanged nickname closes the screen without a request.
 */
class NickNameController extends Handler {
	final ChangeNickNameActivity activity;

	NickNameController(ChangeNickNameActivity activity) {
		this.activity = activity;
	}

	void saveNickName(String nickName) {
		// nickName must not be null. The comparison is case-sensitive, so changing "Bob" to "bob"
		// still sends a request.
		if (nickName.equals(activity.originalNickName)) {
			activity.finish();
			return;
		}
		LoadingDialog.getInstance().show(activity,
				activity.getString(R.string.change_nick_name_progress_hint));
		new ProfileManager(activity).changeNick(nickName, this);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_change_user_info_success:
			LoadingDialog.getInstance().dismiss();
			ToastUtil.show(activity, R.string.settingactivity_modify_success);
			// Only success closes the screen; a failure leaves it open.
			activity.finish();
			break;
		case R.id.msg_change_user_info_failure:
			LoadingDialog.getInstance().dismiss();
			// A failure that carries an HttpException shows that specific error. Any other obj,
			// null included, shows the generic save_failure toast.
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
