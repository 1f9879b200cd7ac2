/*
 * On tap, requests deletion of the answer through the profile model with answerLoader as handler,
 * records the answer as the activity's selectedAnswer and closes the popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.AnswerBean;

class SelectAnswerClickListener implements View.OnClickListener {

	final QuestionDetailActivity activity;
	final AnswerBean bean;

	SelectAnswerClickListener(final QuestionDetailActivity activity,
			final AnswerBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		activity.profileModel.deleteAnswer(bean.getAnswerId(),
				activity.answerLoader);
		activity.selectedAnswer = bean;
		activity.answerPopup.dismiss();
	}

}
