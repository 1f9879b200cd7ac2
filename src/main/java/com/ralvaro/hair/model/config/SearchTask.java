/*
 * Runs a keyword search of the given SearchType and reports to the caller's Handler through
 * MessageSender. A non-null SearchResponse goes with R.id.search_success; null or the caught
 * exception goes with R.id.search_failure.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SearchRequest;
import com.ralvaro.hair.api.SearchRequest$Builder;
import com.ralvaro.hair.api.SearchRequest$SearchType;
import com.ralvaro.hair.api.SearchResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class SearchTask implements Runnable {
	
	final RemoteApi api;
	final String keyword;
	final int page;
	/**
	 * Holds the value RemoteApi.search passes as cursor; it is forwarded to the builder unchanged.
	 */
	final long categoryId;
	final SearchRequest$SearchType searchType;
	
	final Handler handler;
	
	SearchTask(RemoteApi api,
			String keyword,
			int page,
			long categoryId,
			SearchRequest$SearchType searchType,
			Handler handler) {
		this.api = api;
		this.keyword = keyword;
		this.page = page;
		this.categoryId = categoryId;
		this.searchType = searchType;
		
		this.handler = handler;
	}

	@Override
	public void run() {
		// keyword is passed to the builder exactly as given, so a null or empty keyword reaches
		// the request as it is.
		SearchRequest request = 
				new SearchRequest$Builder(keyword, 
								page, 
								categoryId, 
								searchType).create();
		try {
			SearchResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, SearchResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.search_success,
						0,
						0,
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.search_failure,
						0,
						0,
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.search_failure,
					0,
					0,
					e);
		}
	}

}
