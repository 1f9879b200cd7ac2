/*
 * Opens the question detail screen positioned at one answer when that answer's text is tapped in a
 * feed cell, using the question and answer captured when the cell was bound.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.QuestionBean;

class AnswerDetailClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final QuestionBean question;
    final AnswerBean answer;

    AnswerDetailClickListener(final FeedAdapter adapter, final QuestionBean question, final AnswerBean answer) {
        this.adapter = adapter;
        this.question = question;
        this.answer = answer;
    }
	@Override
	public void onClick(View v) {
		// The left-slide animation is set right after the start call so that it applies to this
		// screen change.
		QuestionDetailActivity.start(question.getQuestionId(), answer.getAnswerId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

}
