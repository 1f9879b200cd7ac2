/*
 * Opens the question detail screen, sliding in from the left, when the title of a question-only
 * feed row is tapped. UserFeedQuestionClickListener does the same for answer rows.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QuestionTitleClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final QuestionBean question;

	QuestionTitleClickListener(UserFeedAdapter adapter, QuestionBean question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onClick(View view) {
		QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
