/*
 * Applies new-question list results to the activity on its handler thread. Success pages questions
 * into the shared list and updates the paging fields; failure shows the error. The weak reference
 * means messages are dropped once the activity is gone.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListNewQuestionResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class QuestionListHandler extends Handler {

	WeakReference<QandAActivity> activityRef;

	public QuestionListHandler(final QandAActivity activity) {
		activityRef = new WeakReference<QandAActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		QandAActivity activity = activityRef.get();
		if (activity != null) {
			super.handleMessage(msg);
			switch (msg.what) {
			case R.id.list_new_question_success:
				activity.shareManager.dismiss();
				activity.listView.onRefreshComplete();
				if (msg.obj != null) {
					ListNewQuestionResponse response = (ListNewQuestionResponse) msg.obj;
					// A zero firstId marks the first page, so the list is replaced; it is checked
					// before being overwritten below.
					if (activity.firstId == 0L) {
						activity.questions.clear();
					}
					activity.questions.addAll(response.getQuestionList());
					activity.firstId = response.getMark();
					activity.lastId = response.getTimeStamp();
					// Notified after lastId changes so that rebound cells format their times from
					// the new timestamp.
					activity.adapter.notifyDataSetChanged();
					if (response.getMark() != 0L) {
						activity.listView.setMode(Mode.PULL_FROM_END);
					} else {
						activity.listView.setMode(Mode.DISABLED);
					}
				}
				break;
			case R.id.list_new_question_failed:
				activity.shareManager.dismiss();
				activity.listView.onRefreshComplete();
				if (msg.obj != null) {
					HttpException.showError(activity, (HttpException) msg.obj);
				}
			default:
				break;
			}
		}
	}

}
