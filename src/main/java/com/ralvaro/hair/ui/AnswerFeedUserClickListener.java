/*
 * Opens the home page of the user shown on a question-with-answer feed cell; the user is fixed at
 * bind time, and each rebind of a recycled cell attaches a new listener.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.UserBasicInfoBean;

class AnswerFeedUserClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserBasicInfoBean user;

    AnswerFeedUserClickListener(final FeedAdapter adapter, final UserBasicInfoBean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserHomePageActivity.launch(adapter.activity, user);
        adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

}
