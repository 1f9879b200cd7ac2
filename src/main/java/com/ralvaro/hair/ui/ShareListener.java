/*
 * Share SDK callback for the editor that shows a short success or failure toast; a cancelled share
 * shows nothing, and the result JSON is not read.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ分享回调。
 *
 */
class ShareListener implements IUiListener {
	final HairStyleEditorActivity activity;
	
	ShareListener(HairStyleEditorActivity activity) {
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
	public void onError(UiError error) {
		Toast.makeText(activity, activity.getString(R.string.share_failure), 
				Toast.LENGTH_SHORT).show();
	}
}
