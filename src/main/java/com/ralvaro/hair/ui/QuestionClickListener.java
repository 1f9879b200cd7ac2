/*
 * Opens AnswerActivity for the clicked question's id, passing 2 as the third argument. The
 * transition override follows the launch at once so that the bottom slide replaces the default
 * animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QuestionClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final QuestionBean question;

    QuestionClickListener(FeedAdapter owner, QuestionBean question) {
        this.owner = owner;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        AnswerActivity.launch(owner.activity, question.getQuestionId(), 2);
        owner.activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
