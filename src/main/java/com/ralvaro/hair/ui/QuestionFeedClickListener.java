/*
 * Opens the question detail screen when the title of a question-only feed cell is tapped, using
 * the question captured at bind time, then plays the left-slide transition.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QuestionFeedClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final QuestionBean question;

    QuestionFeedClickListener(final FeedAdapter adapter, final QuestionBean question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
        adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

}
