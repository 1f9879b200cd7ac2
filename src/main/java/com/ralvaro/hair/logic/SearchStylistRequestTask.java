package com.ralvaro.hair.logic;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairStylistResponse;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Sends one stylist list or stylist search request; both are answered with a
 * ListHairStylistResponse. Exactly one message reaches the handler, with arg1 set to the type the
 * caller gave (1 for a keyword search, 2 for a list): msg_list_stylist_success with the
 * response, or msg_list_stylist_failure with the HttpException (null when no response came).
 */
public class SearchStylistRequestTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final ApiRequest request;
	private final int type;

	public SearchStylistRequestTask(Context context, Handler handler,
			ApiRequest request, int type) {
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.request = request;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			ListHairStylistResponse response = HttpClient.getInstance(context)
					.execute(request, ListHairStylistResponse.class);
			if (response != null) {
				MessageSender.sendMessage(handler, R.id.msg_list_stylist_success,
						type, 0, response);
			} else {
				MessageSender.sendMessage(handler, R.id.msg_list_stylist_failure,
						type, 0, null);
			}
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.msg_list_stylist_failure,
					type, 0, e);
		}
	}
}
