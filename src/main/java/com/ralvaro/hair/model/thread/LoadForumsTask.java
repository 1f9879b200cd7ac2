/*
 * Runs the blocking request on the thread that calls run and reports only through the handler.
 */
package com.ralvaro.hair.model.thread;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ForumResponse;
import com.ralvaro.hair.api.ListForumsRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Queued by ThreadModel.loadForums. The reply's "forumList" becomes the list of ForumResponse sent
 * with msg_load_forums_success; a failed request sends msg_load_forums_failure with the
 * HttpException.
 */
class LoadForumsTask implements Runnable {

	final Context context;

	final Handler handler;

	LoadForumsTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		ListForumsRequest request = new ListForumsRequest.Builder().create();
		try {
			// Only an HttpException is caught; any other exception from the request leaves run
			// without sending a message.
			JSONObject response = HttpClient.getInstance(context).execute(request, JSONObject.class);
			List<ForumResponse> forums = new ArrayList<ForumResponse>();
			// A null reply, or one without forumList, still reports success with an empty list.
			JSONArray forumList = response == null ? null : response.getJSONArray("forumList");
			if (forumList != null) {
				// fastjson converts each element of forumList to a ForumResponse, keeping their
				// order.
				forums.addAll(forumList.toJavaList(ForumResponse.class));
			}
			MessageSender.sendMessage(handler, R.id.msg_load_forums_success, 0, 0, forums);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.msg_load_forums_failure, 0, 0, e);
		}
	}

}
