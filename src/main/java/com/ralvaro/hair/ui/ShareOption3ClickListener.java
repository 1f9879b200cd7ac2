/*
 * Sends the product link through ShareHelper.shareLinkToQQ after fillShareText, passing the
 * activity's QQ listener, then closes the share popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareOption3ClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ShareOption3ClickListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.fillShareText();
		ShareHelper.shareLinkToQQ(activity, activity.qqListener, activity.shareTitle,
				activity.shareDescription, activity.shareText);
		activity.sharePopup.dismiss();
	}

}
