/*
 * Runs off the UI thread and posts one message to the handler: on success it carries the
 * GetBusinessDistrictResponse as the object, and on failure the HttpException, under the ids that
 * AreaPopupHandler switches on.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetBusinessDistrictRequest;
import com.ralvaro.hair.api.GetBusinessDistrictResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Fetches the business districts for an AreaPopup; the reply or the failure goes to the handler.
 */
class BusinessDistrictTask implements Runnable {
	final Context context;
	final Handler handler;

	BusinessDistrictTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			GetBusinessDistrictResponse response = HttpClient.getInstance(context).execute(
					new GetBusinessDistrictRequest.Builder().create(), GetBusinessDistrictResponse.class);
			MessageSender.sendMessage(handler, R.id.get_business_district_success, 0, 0, response);
		} catch (HttpException e) {
			// Only HttpException is caught, so the handler is told only of failures of that kind.
			MessageSender.sendMessage(handler, R.id.get_business_district_failure, 0, 0, e);
		}
	}
}
