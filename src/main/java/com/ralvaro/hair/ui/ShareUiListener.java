/*
 * Reports a share's outcome with toasts: success on completion and failure on error. The returned
 * JSON is ignored, and a cancel shows nothing.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ShareUiListener implements IUiListener {

	final QuestionDetailActivity activity;

	ShareUiListener(final QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(JSONObject obj) {
		Toast.makeText(activity, activity.getString(R.string.share_success),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(activity, activity.getString(R.string.share_failure),
				Toast.LENGTH_SHORT).show();
	}

}
