package com.ralvaro.hair.show;

import com.ralvaro.hair.api.ListShowPostsRequest;
import com.ralvaro.hair.api.ListShowPostsResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;

/**
 * Queued by ShowListHeader when it is created. Loads the first page of shows and hands them to
 * the header on the UI thread. On failure the header stays empty.
 */
class ShowListLoadTask implements Runnable {

	final ShowListHeader header;

	ShowListLoadTask(ShowListHeader header) {
		this.header = header;
	}

	@Override
	public void run() {
		ListShowPostsRequest request = new ListShowPostsRequest.Builder().create();
		try {
			ListShowPostsResponse response = HttpClient.getInstance(header.getContext())
					.execute(request, ListShowPostsResponse.class);
			if (response != null && response.getThreads() != null) {
				header.handler.post(new ShowListBindRunnable(header, response.getThreads()));
			}
		} catch (HttpException e) {
			e.printStackTrace();
		}
	}
}
