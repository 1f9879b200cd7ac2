/*
 * Sends the product link through ShareHelper.shareLinkToWeChatTimeline; fillShareText runs before
 * the title, description and link are read, and the share popup then closes.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareOption1ClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ShareOption1ClickListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.fillShareText();
		ShareHelper.shareLinkToWeChatTimeline(activity,
				activity.shareTitle,
				activity.shareDescription, activity.shareText);
		activity.sharePopup.dismiss();
	}
}
