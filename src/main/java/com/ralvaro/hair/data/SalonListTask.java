package com.ralvaro.hair.data;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListSalonResponse;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Fetches a page of salons, listed (listSalon.do) or searched (searchSalon.do); both replies carry
 * salonList. The reply or the failure goes to the handler with the task's type in arg1 (1 search,
 * 2 list).
 */
public class SalonListTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final ApiRequest request;
	private final int type;

	public SalonListTask(Context context, Handler handler, ApiRequest request, int type) {
		this.context = context;
		this.handler = handler;
		this.request = request;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			ListSalonResponse response = HttpClient.getInstance(context).execute(request,
					ListSalonResponse.class);
			MessageSender.sendMessage(handler, R.id.list_salon_success, type, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.list_salon_failure, type, 0, e);
		}
	}
}
