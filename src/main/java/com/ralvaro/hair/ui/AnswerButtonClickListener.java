/*
 * Opens the answer screen for a question when the answer button of a question-only feed row is
 * tapped. It passes the question id and a fixed 1, and the screen slides in from the bottom.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class AnswerButtonClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final QuestionBean question;

	AnswerButtonClickListener(UserFeedAdapter adapter, QuestionBean question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onClick(View view) {
		AnswerActivity.launch(adapter.activity, question.getQuestionId(), 1);
		adapter.activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
	}
}
