/*
 * Loads a page of a question's detail through HttpClient and reports to the caller's Handler
 * through MessageSender. For a non-null response, its error code decides the outcome. Zero sends
 * R.id.get_question_detail_success with the response. Any other value sends
 * R.id.get_question_detail_failure with an HttpException built from the code and the error string.
 * A null response sends failure with null, and an exception from the call sends failure carrying
 * that exception.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetQuestionDetailRequest;
import com.ralvaro.hair.api.GetQuestionDetailRequest$Builder;
import com.ralvaro.hair.api.GetQuestionDetailResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

class GetQuestionDetailTask implements Runnable {
	
	final RemoteApi api;
	final long questionId;
	final int type;
	final long userId;
	final int page;
	final int pageSize;
	
	final Handler handler;
	
	GetQuestionDetailTask(RemoteApi api,
			long questionId,
			int type,
			long userId,
			int page,
			int pageSize,
			Handler handler) {
		this.api = api;
		this.questionId = questionId;
		this.type = type;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		
		this.handler = handler;
	}

	@Override
	public void run() {
		// All request inputs are fixed at construction, so each task object stands for exactly one
		// request and one message to the handler.
		GetQuestionDetailRequest request = 
				new GetQuestionDetailRequest$Builder(
						questionId, 
						type, 
						userId, 
						page, 
						pageSize).create();
		
		try {
			GetQuestionDetailResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, GetQuestionDetailResponse.class);
			if (null != response) {
				// Success is sent only when the response carries no error code.
				if (response.getError() == 0) {
					MessageSender.sendMessage(handler, 
							R.id.get_question_detail_success, 
							0, 
							0, 
							response);
				// When the error code is nonzero, a failure is sent instead of success.
				} else {
					MessageSender.sendMessage(handler,
							R.id.get_question_detail_failure,
							0,
							0,
							new HttpException(response.getError(), response.getErrorString()));
				}
			} else {
				// A null payload here lets the handler tell an empty reply apart from an
				// HttpException or a thrown exception.
				MessageSender.sendMessage(handler,
						R.id.get_question_detail_failure,
						0, 
						0, 
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.get_question_detail_failure,
					0, 
					0, 
					e);
		}
	}

}
