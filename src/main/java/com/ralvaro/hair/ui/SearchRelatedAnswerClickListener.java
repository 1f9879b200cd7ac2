/*
 * Click handler for the related-answer text under a question in search results. It opens the
 * question detail screen using both the question id and the answer id, with the left slide
 * animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.QuestionBean;

class SearchRelatedAnswerClickListener implements View.OnClickListener {
	final QuestionBean question;
	final SearchResultAdapter adapter;
	final AnswerBean answer;
	SearchRelatedAnswerClickListener(SearchResultAdapter adapter, QuestionBean question, AnswerBean answer) {
		this.adapter = adapter;
		this.question = question;
		this.answer = answer;
	}
	
	public void onClick(View v) {
		QuestionDetailActivity.start(question.getQuestionId(), answer.getAnswerId(), adapter.activity);
		adapter.activity.overridePendingTransition(
				R.anim.left_in, R.anim.left_out);
	}
}
