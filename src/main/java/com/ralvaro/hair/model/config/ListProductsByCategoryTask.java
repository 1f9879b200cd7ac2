/*
 * Requests products of one category and reports to the caller's Handler through MessageSender. A
 * non-null response goes with R.id.list_product_by_category_success; null or a caught exception
 * goes with R.id.list_product_by_category_failure. The request carries page, cursor, pageSize and
 * lastId, all forwarded untouched.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryRequest;
import com.ralvaro.hair.api.ListProductsByCategoryResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class ListProductsByCategoryTask implements Runnable {
	
	final RemoteApi api;
	final int categoryId;
	final int page;
	final long cursor;
	final int pageSize;
	final long lastId;
	
	final Handler handler;
	
	
	ListProductsByCategoryTask(RemoteApi api,
			int categoryId,
			int page,
			long cursor,
			int pageSize,
			long lastId,
			Handler handler) {
		this.api = api;
		this.categoryId = categoryId;
		this.page = page;
		this.cursor = cursor;
		this.pageSize = pageSize;
		this.lastId = lastId;
		
		this.handler = handler;
	}

	@Override
	public void run() {
		// Builder order is categoryId, page, cursor, pageSize, lastId.
		// RemoteApi.fetchProductsByCategory takes cursor first, so its constructor call does the
		// reordering.
		ListProductsByCategoryRequest request = 
				new ListProductsByCategoryRequest.Builder(
						this.categoryId,
						this.page,
						this.cursor,
						this.pageSize,
						this.lastId).create();
		try {
			ListProductsByCategoryResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, ListProductsByCategoryResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler,
						R.id.list_product_by_category_success, 
						0, 
						0, 
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.list_product_by_category_failure,
						0, 
						0, 
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.list_product_by_category_failure,
					0, 
					0, 
					e);
		}
	}

}
