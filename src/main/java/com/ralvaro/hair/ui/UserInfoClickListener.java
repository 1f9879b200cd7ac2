/*
 * Opens the home page of the main question's author when the question row's user panel is tapped,
 * as wired in QuestionDetailAdapter, then applies the left_in and left_out animations.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.UserBasicInfoBean;

class UserInfoClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final UserBasicInfoBean user;

	UserInfoClickListener(QuestionDetailAdapter adapter, UserBasicInfoBean user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		UserHomePageActivity
				.launch(adapter.activity, user);
		adapter.activity.overridePendingTransition(
				com.ralvaro.hair.R.anim.left_in,
				com.ralvaro.hair.R.anim.left_out);
	}
}
