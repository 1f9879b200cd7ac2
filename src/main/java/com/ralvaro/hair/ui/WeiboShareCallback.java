/*
 * Shows a share result toast from the callback's response: success when its b field is 0, failure
 * when it is 2, and no toast for any other value.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;

class WeiboShareCallback implements com.sina.weibo.sdk.api.a.h {

	final QuestionDetailActivity activity;

	WeiboShareCallback(final QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.sina.weibo.sdk.api.a.e baseResponse) {
		switch (baseResponse.b) {
		case 0:
			Toast.makeText(activity, activity.getString(R.string.share_success),
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, activity.getString(R.string.share_failure),
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
