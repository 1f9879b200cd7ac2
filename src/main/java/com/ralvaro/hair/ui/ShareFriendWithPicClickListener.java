package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareFriendWithPicClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareFriendWithPicClickListener(QuestionDetailActivity paramQuestionDetailActivity) {
        this.activity = paramQuestionDetailActivity;
    }

    /**
     * Shares the link to Qzone, passing the activity's qqListener for the result. The three share
     * fields are read only after fillShareContent has run.
     */
    @Override
    public void onClick(View paramView) {
        this.activity.fillShareContent();
        QuestionDetailActivity localQuestionDetailActivity = this.activity;
        String str1 = this.activity.shareTitle;
        String str2 = this.activity.shareContent;
        String str3 = this.activity.shareImage;
        ShareHelper.shareLinkToQzone(localQuestionDetailActivity, this.activity.qqListener, str1, str2, str3);
        this.activity.sharePopup.dismiss();
    }
}
