/*
 * Reports the result of a QQ share with a short toast: success and error each show their own
 * message, while a cancelled share shows nothing.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ShareQqListener implements IUiListener {
	final ProductDetailActivity activity;

	ShareQqListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(JSONObject arg0) {
		Toast.makeText(activity, activity.getString(R.string.share_success),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError arg0) {
		Toast.makeText(activity, activity.getString(R.string.share_failure),
				Toast.LENGTH_SHORT).show();
	}

}
