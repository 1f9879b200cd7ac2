/*
 * Keeps one question and one answer from a UserFeedAdapter row. A tap starts
 * QuestionDetailActivity with both ids, launched from the adapter's activity.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.QuestionBean;

/**
 * Opens the question detail at this answer; it needs a non-null question when tapped.
 */
class UserFeedAnswerClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final QuestionBean question;
	final AnswerBean answer;

	UserFeedAnswerClickListener(UserFeedAdapter adapter, QuestionBean question, AnswerBean answer) {
		this.adapter = adapter;
		this.question = question;
		this.answer = answer;
	}

	@Override
	public void onClick(View view) {
		QuestionDetailActivity.start(question.getQuestionId(), answer.getAnswerId(), adapter.activity);
		// This runs right after the start so that the new screen slides in. The answer, like the
		// question, must be non-null when the row is tapped.
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
