package com.ralvaro.hair.ui;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetBlogLoveListRequest$Builder;
import com.ralvaro.hair.api.GetBlogLoveListResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

import java.lang.ref.WeakReference;

/**
 * Loads one page of the blogs a user loves for FavBlogListActivity: msg_load_blogs_success with
 * the GetBlogLoveListResponse, or msg_load_blogs_failure with the HttpException (null when no
 * response came). Nothing is sent once the handler is gone.
 */
class LoveListTask implements Runnable {
	final FavBlogListActivity activity;
	private final HttpClient client;
	private final GetBlogLoveListRequest$Builder builder;
	private final WeakReference<RefreshHandler> handlerRef;

	LoveListTask(FavBlogListActivity activity, HttpClient client,
			GetBlogLoveListRequest$Builder builder, WeakReference<RefreshHandler> handlerRef) {
		this.activity = activity;
		this.client = client;
		this.builder = builder;
		this.handlerRef = handlerRef;
	}

	@Override
	public void run() {
		Handler handler = handlerRef.get();
		try {
			GetBlogLoveListResponse response = client.execute(builder.create(),
					GetBlogLoveListResponse.class);
			MessageSender.sendMessage(handler, response != null ? R.id.msg_load_blogs_success
					: R.id.msg_load_blogs_failure, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.msg_load_blogs_failure, 0, 0, e);
		}
	}
}
