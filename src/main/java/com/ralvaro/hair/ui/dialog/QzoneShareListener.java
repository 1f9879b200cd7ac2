/*
 * Every callback shows a short toast, sets the activity's result and finishes it, so whoever
 * started the share dialog reads the outcome from its result code; error and cancel both return
 * RESULT_CANCELED and differ only in the text shown.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Qzone's answer to ShareDialogActivity's share: the outcome is shown and the dialog closes, with
 * RESULT_OK only for a completed share.
 */
class QzoneShareListener implements IUiListener {
	final ShareDialogActivity activity;

	QzoneShareListener(ShareDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(JSONObject response) {
		Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
		// setResult must come before finish for the result to reach the calling activity.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(UiError error) {
		Toast.makeText(activity, activity.getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity, activity.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
