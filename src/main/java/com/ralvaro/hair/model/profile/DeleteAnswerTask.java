/*
 * Sends one delete-answer request for a single answer id and reports the outcome to an optional
 * Handler; ProfileManager.deleteAnswer queues it on TaskExecutor and it uses the manager's context
 * to reach HttpClient.
 */
package com.ralvaro.hair.model.profile;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.DelAnswerRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class DeleteAnswerTask implements Runnable {

	final ProfileManager manager;
	final long answerId;
	final Handler handler;
	
	DeleteAnswerTask(ProfileManager manger, long answerId, Handler handler) {
		this.manager = manger;
		this.answerId = answerId;
		this.handler = handler;
	}

	@Override
	public void run() {
		DelAnswerRequest delAnswerReq = new DelAnswerRequest.Builder(answerId).create();

		try {
			// A null response and any thrown exception both become delete_answer_failed; only the
			// exception case carries an object, the exception itself.
			CommonResponse resp = HttpClient.getInstance(manager.context).execute(delAnswerReq, CommonResponse.class);
			if (handler != null) {
				if (resp != null)
					MessageSender.sendMessage(handler, R.id.delete_answer_success, 0, 0, resp);
				else {
					MessageSender.sendMessage(handler, R.id.delete_answer_failed, 0, 0, null);
				}
			}
		} catch (Exception e) {
			if (handler != null)
				MessageSender.sendMessage(handler, R.id.delete_answer_failed, 0, 0, e);
		}
	}
}
