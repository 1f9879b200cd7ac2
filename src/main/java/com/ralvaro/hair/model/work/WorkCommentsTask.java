/*
 * Runs on the TaskExecutor, fetches one page of a work's comments and answers through the handler.
 * A reply posts the success message with the reply as obj, a null reply posts the failure message
 * with null, and an HttpException posts the failure message with the exception; in each case arg1
 * is requestType.
 */
package com.ralvaro.hair.model.work;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetHairStylistWorksCommentRequest$Builder;
import com.ralvaro.hair.api.GetHairStylistWorksCommentResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Loads one page of a work's comments for WorkDetailLoader.loadComments. The reply does not name
 * its work, so the work id is set on it before it is sent on.
 */
class WorkCommentsTask implements Runnable {

	final Context context;
	final long workId;
	final int count;
	/**
	 * Never sent to the server; it only travels back as arg1, so the receiver can tell which load
	 * a message answers.
	 */
	final int requestType;
	/**
	 * The paging cursor, given as nextIndex by WorkDetailLoader; it goes to the request builder
	 * with workId and count.
	 */
	final long mark;
	final Handler handler;

	WorkCommentsTask(Context context, long workId, int count, int requestType, long mark,
			Handler handler) {
		this.context = context;
		this.workId = workId;
		this.count = count;
		this.requestType = requestType;
		this.mark = mark;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			GetHairStylistWorksCommentResponse response = HttpClient.getInstance(context).execute(
					new GetHairStylistWorksCommentRequest$Builder(workId, count, mark).create(),
					GetHairStylistWorksCommentResponse.class);
			if (response != null) {
				// The handler only gets the reply object, so the id must be on it before sending.
				response.setWorkId(workId);
				MessageSender.sendMessage(handler, R.id.msg_load_work_comments_success,
						requestType, 0, response);
			} else {
				MessageSender.sendMessage(handler, R.id.msg_load_work_comments_failure,
						requestType, 0, null);
			}
		} catch (HttpException e) {
			// Only HttpException is caught here, and unlike the null-reply branch the failure
			// message carries it as obj.
			MessageSender.sendMessage(handler, R.id.msg_load_work_comments_failure, requestType,
					0, e);
		}
	}
}
