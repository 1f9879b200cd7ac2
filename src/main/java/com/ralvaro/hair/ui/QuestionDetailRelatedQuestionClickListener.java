/*
 * Opens a further QuestionDetailActivity for a related question row, keyed by that question's id,
 * and applies the same left slide animations as the other row listeners in this list.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.QuestionBean;

class QuestionDetailRelatedQuestionClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final QuestionBean question;

	QuestionDetailRelatedQuestionClickListener(QuestionDetailAdapter adapter, QuestionBean question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onClick(View v) {
		QuestionDetailActivity
				.start(question.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(
				com.ralvaro.hair.R.anim.left_in,
				com.ralvaro.hair.R.anim.left_out);
	}
}
