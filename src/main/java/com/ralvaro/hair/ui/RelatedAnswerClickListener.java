/*
 * Opens the question detail screen at a specific answer when a related answer is tapped in the
 * product's question list, passing the question and answer IDs, with the left-in slide animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.QuestionBean;

class RelatedAnswerClickListener implements View.OnClickListener {
	final ProductDetailAdapter adapter;
	final QuestionBean question;
	final AnswerBean answer;

	RelatedAnswerClickListener(ProductDetailAdapter a, QuestionBean q, AnswerBean an) {
		adapter = a;
		question = q;
		answer = an;
	}

	@Override
	public void onClick(View v) {
		QuestionDetailActivity.start(question.getQuestionId(), answer.getAnswerId(),
				adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
