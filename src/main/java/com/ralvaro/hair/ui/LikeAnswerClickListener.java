/*
 * Lets an answer be liked at most once according to the local profile record. A repeat tap only
 * shows a toast; otherwise the tap sends the like request and updates the count shown.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.LikeRequest.LikeType;

class LikeAnswerClickListener implements View.OnClickListener {

	final QuestionDetailActivity activity;
	final AnswerBean bean;

	LikeAnswerClickListener(final QuestionDetailActivity activity,
			final AnswerBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		if (activity.profileManager.isAnswerLiked(bean.getAnswerId())) {
			Toast.makeText(
					activity,
					activity.getString(R.string.answer_already_liked),
					Toast.LENGTH_SHORT).show();
			activity.answerPopup.dismiss();
		} else {
			// The result goes to answerLoader, but the local record and the count change at once
			// without waiting for it.
			activity.profileModel.likeAnswerWithHandler(bean.getAnswerId(),
					LikeType.LikeAnswer, activity.answerLoader);
			activity.profileManager.addLikedAnswer(bean.getAnswerId());
			bean.setLikeNum(bean.getLikeNum() + 1);
			// Redraws the list so the incremented count appears.
			activity.answerAdapter.notifyDataSetChanged();
			activity.answerPopup.dismiss();
		}
	}

}
