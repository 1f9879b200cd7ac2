/*
 * Performs the same question-detail fetch as GetQuestionDetailTask, with an answer id added to the
 * request. It reuses the R.id.get_question_detail_success and failure ids, so handlers see the
 * same ids from either task. Any non-null response is sent as success without reading its error
 * code. A null response or an exception is sent as failure.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetQuestionDetailRequest;
import com.ralvaro.hair.api.GetQuestionDetailRequest$Builder;
import com.ralvaro.hair.api.GetQuestionDetailResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class GetQuestionDetailWithAnswerTask implements Runnable {
	
	final RemoteApi api;
	final long questionId;
	final int type;
	final long userId;
	final int page;
	final int pageSize;
	final long answerId;
	
	final Handler handler;
	
	GetQuestionDetailWithAnswerTask(RemoteApi api,
			long questionId,
			int type,
			long userId,
			int page,
			int pageSize,
			long answerId,
			Handler handler) {
		this.api = api;
		this.questionId = questionId;
		this.type = type;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.answerId = answerId;
		
		this.handler = handler;
	}

	@Override
	public void run() {
		// setAnswerId is applied before create, so the answer id is part of the built request.
		GetQuestionDetailRequest request = 
				new GetQuestionDetailRequest$Builder(questionId, 
						type, 
						userId, 
						page, 
						pageSize)
				.setAnswerId(answerId).create();
		try {
			GetQuestionDetailResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, GetQuestionDetailResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.get_question_detail_success, 
						0,
						0,
						response);
			} else {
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
