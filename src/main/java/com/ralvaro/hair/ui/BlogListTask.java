package com.ralvaro.hair.ui;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyBlogListRequest$Builder;
import com.ralvaro.hair.api.GetMyBlogListResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

import java.lang.ref.WeakReference;

/**
 * Loads one page of a stylist's blogs for StylistBlogListActivity: msg_load_blogs_success with
 * the GetMyBlogListResponse, or msg_load_blogs_failure with the HttpException (null when no
 * response came). Nothing is sent once the handler is gone.
 */
class BlogListTask implements Runnable {
	final StylistBlogListActivity activity;
	private final HttpClient client;
	private final GetMyBlogListRequest$Builder builder;
	private final WeakReference<? extends Handler> handlerRef;

	BlogListTask(StylistBlogListActivity activity, HttpClient client,
			GetMyBlogListRequest$Builder builder, WeakReference<? extends Handler> handlerRef) {
		this.activity = activity;
		this.client = client;
		this.builder = builder;
		this.handlerRef = handlerRef;
	}

	@Override
	public void run() {
		Handler handler = handlerRef.get();
		try {
			GetMyBlogListResponse response = client.execute(builder.create(),
					GetMyBlogListResponse.class);
			MessageSender.sendMessage(handler, response != null ? R.id.msg_load_blogs_success
					: R.id.msg_load_blogs_failure, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.msg_load_blogs_failure, 0, 0, e);
		}
	}
}
