/*
 * Fetches one page of new questions, sized by pageSize and positioned by cursor, and reports to
 * the caller's Handler through MessageSender. A non-null response goes with
 * R.id.list_new_question_success; a null response or exception goes with
 * R.id.list_new_question_failed.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListNewQuestionRequest;
import com.ralvaro.hair.api.ListNewQuestionResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class ListNewQuestionTask implements Runnable {
	
	final RemoteApi api;
	final int pageSize;
	final long cursor;
	
	final Handler handler;
	
	
	ListNewQuestionTask(RemoteApi api, 
			int pageSize,
			long cursor,
			Handler handler) {
		this.api = api;
		this.pageSize = pageSize;
		this.cursor = cursor;
		this.handler = handler;
	}

	@Override
	public void run() {
		// pageSize and cursor go to the builder in that order, unchanged from
		// RemoteApi.fetchNewQuestions.
		ListNewQuestionRequest lnqr = new ListNewQuestionRequest.Builder(
				pageSize,
				cursor)
		.create();
		try {
			ListNewQuestionResponse response = 
					HttpClient.getInstance(api.context)
					.execute(lnqr, ListNewQuestionResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.list_new_question_success,
						0,
						0,
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.list_new_question_failed,
						0,
						0,
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.list_new_question_failed,
					0,
					0,
					e);
		}
	}

}
