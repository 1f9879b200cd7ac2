/*
 * Turns a Weibo share response into a short toast on the product detail screen, chosen by the code
 * in the response.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;

class ShareWeiboListener implements com.sina.weibo.sdk.api.a.h {
	final ProductDetailActivity activity;

	ShareWeiboListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void a(com.sina.weibo.sdk.api.a.e resp) {
		// response code: 0 success, 2 failure
		switch (resp.b) {
		case 0:
			Toast.makeText(activity,
					activity.getString(R.string.share_success), Toast.LENGTH_SHORT)
					.show();
			break;
		case 2:
			Toast.makeText(activity,
					activity.getString(R.string.share_failure), Toast.LENGTH_SHORT)
					.show();
			break;
		// Any other code shows no toast.
		default:
			break;
		}
	}
}
