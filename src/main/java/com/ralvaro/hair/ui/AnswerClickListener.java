/*
 * Click handler for a whole answer row in QuestionDetailAdapter: it asks the adapter's activity to
 * show the answer menu for that answer and its author's UID.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.UserBasicInfoBean;

class AnswerClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final AnswerBean answer;
	final UserBasicInfoBean user;

	AnswerClickListener(QuestionDetailAdapter adapter,
			UserBasicInfoBean user,
			AnswerBean answer) {
		this.adapter = adapter;
		this.user = user;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showAnswerMenu(
			user.getUID(), answer);
	}
}
