/*
 * Shares the question detail's link to a WeChat chat when clicked, then closes the share popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareFriendClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareFriendClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // fillShareContent must run before the share fields are read, or the share would use
        // whatever they held before.
        this.activity.fillShareContent();
        ShareHelper.shareLinkToWeChat(this.activity, this.activity.shareTitle, this.activity.shareContent, this.activity.shareImage);
        this.activity.sharePopup.dismiss();
    }
}
