/*
 * Sends the product link through ShareHelper.shareLinkToWeChat, reading the title, description and
 * link only after fillShareText has run, then closes the share popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareOption2ClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ShareOption2ClickListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.fillShareText();
		ShareHelper.shareLinkToWeChat(activity,
				activity.shareTitle,
				activity.shareDescription, activity.shareText);
		activity.sharePopup.dismiss();

	}
}
