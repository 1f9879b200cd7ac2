/*
 * Shows the result of a skin type change: a toast on success, or the HttpException from the
 * message through HttpException.showError on failure. The dialog is held through a WeakReference
 * so a queued message does not keep it alive.
 */
package com.ralvaro.hair.ui.dialog;

import android.os.Handler;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

/**
 * 处理消息的handler
 */
class SkinTypePopupHandler extends Handler {
	WeakReference<SkinTypeDialog> dialogRef = null;

	public SkinTypePopupHandler(SkinTypeDialog dialog) {
		dialogRef = new WeakReference<SkinTypeDialog>(dialog);
	}

	public void handleMessage(android.os.Message msg) {
		final SkinTypeDialog dialog = dialogRef.get();
		// Once the dialog has been collected, the message is dropped.
		if (dialog == null) {
			return;
		}
		super.handleMessage(msg);

		switch (msg.what) {
		case R.id.msg_change_user_info_success:
			Toast.makeText(
					dialog.getContext(),
					dialog.getContext().getString(
							R.string.settingactivity_modify_success),
					Toast.LENGTH_SHORT).show();
			break;

		case R.id.msg_change_user_info_failure:
			// A failure message without a HttpException attached shows nothing.
			if (msg.obj != null) {
				HttpException.showError(dialog.getContext(), (HttpException) msg.obj);
			}
			break;
		}
	}
}
