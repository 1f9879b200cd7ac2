package com.ralvaro.hair.model.forum;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListRecommendPostsRequest;
import com.ralvaro.hair.api.ListRecommendPostsResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Queued by ForumModel.requestForums. The request takes no parameters. The result is one message
 * to the handler: the response, or the HttpException (null when no response came).
 */
class RequestForumsTask implements Runnable {

	final ForumModel model;

	final Handler handler;

	RequestForumsTask(ForumModel model, Handler handler) {
		this.model = model;
		this.handler = handler;
	}

	@Override
	public void run() {
		ListRecommendPostsRequest request = new ListRecommendPostsRequest.Builder().create();
		try {
			ListRecommendPostsResponse response =
					HttpClient.getInstance(model.context)
					.execute(request, ListRecommendPostsResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler,
						R.id.msg_request_forums_success,
						0,
						0,
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.msg_request_forums_failure,
						0,
						0,
						null);
			}
		} catch (HttpException e) {
			MessageSender.sendMessage(handler,
					R.id.msg_request_forums_failure,
					0,
					0,
					e);
		}
	}

}
