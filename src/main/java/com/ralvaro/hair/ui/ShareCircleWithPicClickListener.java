package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareCircleWithPicClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareCircleWithPicClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the link to QQ, passing the activity's qqListener for the result. fillShareContent
     * must run before the title, content and image are read.
     */
    @Override
    public void onClick(View view) {
        this.activity.fillShareContent();
        ShareHelper.shareLinkToQQ(this.activity, this.activity.qqListener, this.activity.shareTitle, this.activity.shareContent, this.activity.shareImage);
        this.activity.sharePopup.dismiss();
    }
}
