/*
 * Sends the product link through ShareHelper.shareLinkToQzone after fillShareText, passing the
 * activity's QQ listener as the QQ option does; the share popup is then closed.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareOption4ClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ShareOption4ClickListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.fillShareText();
		ShareHelper.shareLinkToQzone(activity, activity.qqListener, activity.shareTitle,
				activity.shareDescription, activity.shareText);
		activity.sharePopup.dismiss();

	}
}
