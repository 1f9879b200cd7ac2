/*
 * Shares the question detail as a Weibo text message when clicked, then closes the share popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.auth.ShareHelper;

class ShareWeiboClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareWeiboClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // create the Weibo share API for this app and register it before sharing
        this.activity.weiboApi = com.sina.weibo.sdk.api.a.q.a(this.activity, "YOUR_WEIBO_APP_KEY");
        this.activity.weiboApi.a();
        // fillShareContent runs after the API setup and before the three share fields are joined
        // below.
        this.activity.fillShareContent();
        // The text is the title, a double dash, the content, a space and the image URL. Title "T",
        // content "C" and image "u" give "T——C u".
        String str = this.activity.shareTitle + "——" + this.activity.shareContent + " " + this.activity.shareImage;
        ShareHelper.sendWeiboText(this.activity.weiboApi, str);
        this.activity.sharePopup.dismiss();
    }
}
