/*
 * Handles the like button on an answer row. The button's selected state, set in
 * QuestionDetailAdapter from profileManager, picks the path: a selected button only shows an
 * already-liked toast; otherwise the like is sent, recorded locally, counted and the list redrawn.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.LikeRequest;

class LikeClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final AnswerBean answer;

	LikeClickListener(QuestionDetailAdapter adapter, AnswerBean answer) {
		this.adapter = adapter;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			Toast.makeText(adapter.activity,
					adapter.activity
							.getString(R.string.answer_already_liked),
					Toast.LENGTH_SHORT).show();
		} else {
			adapter.activity.profileModel
					.likeAnswerWithHandler(answer.getAnswerId(), LikeRequest.LikeType.LikeAnswer,
							adapter.activity.answerLoader);
			// Recording the like makes the next bind select the button, so a second tap takes the
			// toast branch instead of sending again.
			adapter.activity.profileManager
					.addLikedAnswer(answer.getAnswerId());
			answer.setLikeNum(answer.getLikeNum() + 1);
			adapter.activity.answerAdapter
					.notifyDataSetChanged();
		}
	}
}
