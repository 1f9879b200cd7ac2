/*
 * Opens QuestionDetailActivity for a question row of SearchResultAdapter, then slides the new
 * screen in with the left_in and left_out animations.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class SearchRelatedQuestionClickListener implements View.OnClickListener {
	final QuestionBean question;
	final SearchResultAdapter adapter;
	SearchRelatedQuestionClickListener(SearchResultAdapter adapter, QuestionBean question) {
		this.adapter = adapter;
		this.question = question;
	}
	
	/**
	 * Opens the question detail by question id alone, with no answer selected.
	 */
	public void onClick(View v) {
		QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
		// Called right after the start so that it replaces the default transition of that launch.
		adapter.activity.overridePendingTransition(
				R.anim.left_in, R.anim.left_out);
	}
}
