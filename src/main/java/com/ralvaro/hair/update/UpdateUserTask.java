/*
 * Sends the given request synchronously through the client and only logs the outcome: the response
 * content when a response comes back, or the exception message on HttpException. Nothing from the
 * response is written back to the stored preferences.
 */
package com.ralvaro.hair.update;

import com.ralvaro.hair.api.UpdateUserWithAliasResponse;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.DebugLog;

class UpdateUserTask implements Runnable {

	final UserPreferences userPrefs;
	final HttpClient client;
	final ApiRequest request;
	
	UpdateUserTask(final UserPreferences userPrefs, final HttpClient client, final ApiRequest request) {
		this.userPrefs = userPrefs;
		this.client = client;
		this.request = request;
	}
	
	@Override
	public void run() {
		try {
			UpdateUserWithAliasResponse response = client.execute(request, UpdateUserWithAliasResponse.class);
			if(response !=null){
				DebugLog.describe(response.getContent());
			}
		} catch (HttpException e) {
			DebugLog.describe(e.getMessage());
		}
	}
}
