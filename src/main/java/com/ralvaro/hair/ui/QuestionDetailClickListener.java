/*
 * Opens the question detail screen, with no answer selected, when a question's title is tapped on
 * a question-with-answer cell; then plays the left-slide transition.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QuestionDetailClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final QuestionBean question;

    QuestionDetailClickListener(final FeedAdapter adapter, final QuestionBean question) {
        this.adapter = adapter;
        this.question = question;
    }
	@Override
	public void onClick(View v) {
		QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

}
