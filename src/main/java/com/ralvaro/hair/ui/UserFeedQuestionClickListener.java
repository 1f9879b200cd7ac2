/*
 * Opens the question detail screen, sliding in from the left, when the title of a
 * question-with-answer feed row is tapped. QuestionTitleClickListener does the same for
 * question-only rows.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class UserFeedQuestionClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final QuestionBean question;

	UserFeedQuestionClickListener(UserFeedAdapter adapter, QuestionBean question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onClick(View view) {
		QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
