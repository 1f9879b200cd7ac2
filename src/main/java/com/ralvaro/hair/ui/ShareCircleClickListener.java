/*
 * Shares the question detail's link to the WeChat timeline when clicked, then closes the share
 * popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareCircleClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareCircleClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // fillShareContent runs first because the title, content and image fields are read right
        // after it.
        this.activity.fillShareContent();
        ShareHelper.shareLinkToWeChatTimeline(this.activity, this.activity.shareTitle, this.activity.shareContent, this.activity.shareImage);
        this.activity.sharePopup.dismiss();
    }
}
