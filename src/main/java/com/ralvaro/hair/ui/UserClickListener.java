/*
 * Opens the home page of the user attached to the clicked feed element from the feed adapter's
 * activity, and replaces the default transition with a left slide.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.UserBasicInfoBean;

class UserClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final UserBasicInfoBean user;

    UserClickListener(FeedAdapter owner, UserBasicInfoBean user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserHomePageActivity.launch(owner.activity, user);
        owner.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
