/*
 * Fetches one page of product feed for userId, positioned by cursor and limited by pageSize, and
 * posts the result to the caller's Handler through MessageSender. A non-null response uses
 * R.id.list_product_feed_success. A null response or a thrown exception uses
 * R.id.list_product_feed_failure.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductFeedRequest;
import com.ralvaro.hair.api.ListProductFeedResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class ListProductFeedTask implements Runnable {
	
	final RemoteApi api;
	final long userId;
	final int pageSize;
	final long cursor;
	
	final Handler handler;
	
	ListProductFeedTask(RemoteApi api, 
			long userId,
			int pageSize,
			long cursor,
			Handler handler) {
		this.api = api;
		this.userId = userId;
		this.pageSize = pageSize;
		this.cursor = cursor;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Arguments reach the builder as userId, pageSize, cursor, the same order
		// RemoteApi.fetchProductFeed receives them in, and stay fixed for the task's life.
		ListProductFeedRequest request = 
				new ListProductFeedRequest.Builder(this.userId, 
						this.pageSize, 
						this.cursor).create();
		
		try {
			ListProductFeedResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, ListProductFeedResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.list_product_feed_success, 
						0, 
						0, 
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.list_product_feed_failure,
						0, 
						0, 
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.list_product_feed_failure,
					0, 
					0, 
					e);
		}
		
	}

}
