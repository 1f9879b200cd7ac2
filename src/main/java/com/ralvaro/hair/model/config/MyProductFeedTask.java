/*
 * Fetches up to count items of the product feed for userId, using sinceId as the position, and
 * reports to the caller's Handler through MessageSender. A non-null response uses
 * R.id.my_product_feed_success; a null response or an exception uses R.id.my_product_feed_failed.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.MyProductFeedsRequest;
import com.ralvaro.hair.api.MyProductFeedsRequest$Builder;
import com.ralvaro.hair.api.MyProductFeedsResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class MyProductFeedTask implements Runnable {
	
	final RemoteApi api;
	final long userId;
	final long sinceId;
	final int count;
	
	final Handler handler;
	
	
	MyProductFeedTask(RemoteApi api,
			long userId,
			long sinceId,
			int count,
			Handler handler) {
		this.api = api;
		this.userId = userId;
		this.sinceId = sinceId;
		this.count = count;
		
		this.handler = handler;
	}

	@Override
	public void run() {
		// The builder takes userId, sinceId, count. RemoteApi.fetchMyProductFeed receives count
		// before sinceId and swaps the two when it creates this task.
		MyProductFeedsRequest request = 
				new MyProductFeedsRequest$Builder(this.userId, 
						this.sinceId, 
						this.count)
				.create();
		try {
			MyProductFeedsResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request,  MyProductFeedsResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.my_product_feed_success, 
						0, 
						0, 
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.my_product_feed_failed,
						0, 
						0, 
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.my_product_feed_failed,
					0, 
					0, 
					e);
		}
	}

}
