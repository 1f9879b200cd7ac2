/*
 * Downloads the user's like and used lists and loads them into LikeStateCache, posting no result;
 * ProfileManager.loadUserLikeList queues it.
 */
package com.ralvaro.hair.model.profile;

import com.ralvaro.hair.api.GetUserLikeListRequest;
import com.ralvaro.hair.api.GetUserLikeListResponse;
import com.ralvaro.hair.http.HttpClient;

class LoadLikeListTask implements Runnable {

	final ProfileManager manager;
	
	LoadLikeListTask(ProfileManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {

		GetUserLikeListRequest likeListReq = new GetUserLikeListRequest.Builder()
				.create();
		try {
			GetUserLikeListResponse resp = HttpClient.getInstance(manager.context).execute(
					likeListReq, GetUserLikeListResponse.class);
			// A null response or any exception leaves the cache as it was.
			if (resp != null) {
				LikeStateCache.getInstance().loadLikeList(resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Ignore
		}
	}
}
