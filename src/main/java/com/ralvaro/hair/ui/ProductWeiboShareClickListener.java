/*
 * Shares the product through the Weibo SDK from the share popup: stores the SDK object it obtains
 * on the activity, runs fillShareText, sends one combined text and closes the popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ProductWeiboShareClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ProductWeiboShareClickListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.weiboShareApi = com.sina.weibo.sdk.api.a.q.a(
				activity, "WEIBO_APP_KEY");
		activity.weiboShareApi.a();
		activity.fillShareText();
		// The text is title, "——", description, a space, then the share text: T, D and U give
		// "T——D U".
		ShareHelper.sendWeiboText(activity.weiboShareApi,
				(new StringBuilder()).append(activity.shareTitle)
						.append("——").append(activity.shareDescription)
						.append(" ").append(activity.shareText).toString());
		activity.sharePopup.dismiss();
	}
}
