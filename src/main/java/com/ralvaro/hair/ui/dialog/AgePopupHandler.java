/*
 * Turns the outcome messages of an age change into user feedback: a success toast, or the attached
 * HttpException shown through HttpException.showError. It holds the dialog only weakly, so a
 * queued message does not keep a dismissed dialog in memory.
 */
package com.ralvaro.hair.ui.dialog;

import android.os.Handler;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

class AgePopupHandler extends Handler {
	WeakReference<AgePopupDialog> dialogRef = null;

	public AgePopupHandler(AgePopupDialog dialog) {
		dialogRef = new WeakReference<AgePopupDialog>(dialog);
	}

	public void handleMessage(android.os.Message msg) {
		final AgePopupDialog dialog = dialogRef.get();
		// Once the dialog has been collected, the message is dropped.
		if (dialog == null) {
			return;
		}
		super.handleMessage(msg);

		// Any other what value is ignored.
		switch (msg.what) {
		case R.id.msg_change_user_info_success:
			Toast.makeText(dialog.getContext(),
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
