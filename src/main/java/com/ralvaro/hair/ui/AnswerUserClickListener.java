/*
 * Opens the author's home page from an answer row's user panel, as attached in
 * QuestionDetailAdapter, and applies the left slide animations; UserInfoClickListener does the
 * same for the question's author.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.UserBasicInfoBean;

class AnswerUserClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final UserBasicInfoBean user;

	AnswerUserClickListener(QuestionDetailAdapter adapter,
			UserBasicInfoBean user) {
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
