/*
 * Shares the question detail's link to Qzone when clicked, passing the activity's qqListener, then
 * closes the share popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareFriendWithPicClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareFriendWithPicClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // fillShareContent runs before the title, content and image fields are read for the Qzone
        // share.
        this.activity.fillShareContent();
        ShareHelper.shareLinkToQzone(this.activity, this.activity.qqListener, this.activity.shareTitle, this.activity.shareContent, this.activity.shareImage);
        this.activity.sharePopup.dismiss();
    }
}
