/*
 * Opens the detail screen for a tapped question by its id, then sets the slide-in transition,
 * which must directly follow the launch in order to apply.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;

class QandAQuestionClickListener implements View.OnClickListener {

	final QuestionListAdapter adapter;
	final QuestionBean bean;

	QandAQuestionClickListener(final QuestionListAdapter adapter,
			final QuestionBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		QuestionDetailActivity.start(bean.getQuestionId(), adapter.activity);
		adapter.activity.overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

}
