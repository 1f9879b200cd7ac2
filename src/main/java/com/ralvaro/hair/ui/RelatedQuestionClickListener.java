/*
 * Opens the question detail screen for a related question tapped in the product's question list,
 * passing only the question ID, with the same slide animation as the answer link.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class RelatedQuestionClickListener implements View.OnClickListener {
	final ProductDetailAdapter adapter;
	final QuestionBean question;

	RelatedQuestionClickListener(ProductDetailAdapter a, QuestionBean q) {
		adapter = a;
		question = q;
	}

	@Override
	public void onClick(View v) {
		QuestionDetailActivity.start(question.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
