package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareCircleWithPicClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareCircleWithPicClickListener(QuestionDetailActivity paramQuestionDetailActivity) {
        this.activity = paramQuestionDetailActivity;
    }

    /**
     * Shares the link to QQ, passing the activity's qqListener for the result. fillShareContent
     * must run before the title, content and image are copied into locals.
     */
    @Override
    public void onClick(View paramView) {
        this.activity.fillShareContent();
        QuestionDetailActivity localQuestionDetailActivity = this.activity;
        String str1 = this.activity.shareTitle;
        String str2 = this.activity.shareContent;
        String str3 = this.activity.shareImage;
        ShareHelper.shareLinkToQQ(localQuestionDetailActivity, this.activity.qqListener, str1, str2, str3);
        this.activity.sharePopup.dismiss();
    }
}
