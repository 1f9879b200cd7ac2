/*
 * Requests the hot keyword list, which takes no parameters, and tells the caller's Handler the
 * outcome through MessageSender. A non-null response goes with R.id.list_hot_keyword_success;
 * otherwise R.id.list_hot_keyword_failed carries null or the caught exception.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHotKeywordsRequest;
import com.ralvaro.hair.api.ListHotKeywordsResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class ListHotKeywordsTask implements Runnable {
	
	final RemoteApi api;
	
	final Handler handler;
	
	
	ListHotKeywordsTask(RemoteApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void run() {
		ListHotKeywordsRequest request = new ListHotKeywordsRequest.Builder().create();
		try {
			ListHotKeywordsResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, ListHotKeywordsResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler, 
						R.id.list_hot_keyword_success, 
						0, 
						0, 
						response);
			} else {
				// Null as payload marks an empty reply, unlike the exception sent from the catch
				// below.
				MessageSender.sendMessage(handler,
						R.id.list_hot_keyword_failed, 
						0, 
						0, 
						null);
			}
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.list_hot_keyword_failed, 
					0, 
					0, 
					e);
		}
	}

}
