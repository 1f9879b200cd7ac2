/*
 * Opens the answer-writing screen for a question from a question-only feed cell, passing the
 * question id and the value 2. It then plays the bottom-slide transition instead of the left slide
 * used for detail screens.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QuestionFeedAnswerClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final QuestionBean question;

    QuestionFeedAnswerClickListener(final FeedAdapter adapter, final QuestionBean question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        AnswerActivity.launch(adapter.activity, question.getQuestionId(), 2);
        adapter.activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

}
