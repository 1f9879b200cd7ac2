/*
 * Makes the HttpClient call synchronously, so it belongs off the main thread. It hands the outcome
 * to SalonActivity's dataHandler, which is where the views are touched.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetSalonInfoRequest;
import com.ralvaro.hair.api.GetSalonInfoResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Fetches one salon with its stylists for SalonActivity; the reply or the failure goes to its
 * data handler.
 */
class SalonInfoCallback implements Runnable {
	final SalonActivity activity;
	final GetSalonInfoRequest request;

	SalonInfoCallback(SalonActivity activity, GetSalonInfoRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			GetSalonInfoResponse response = HttpClient.getInstance(activity).execute(request,
					GetSalonInfoResponse.class);
			MessageSender.sendMessage(activity.dataHandler, R.id.get_salon_info_success, 0, 0, response);
		} catch (HttpException e) {
			// Only HttpException is caught here; the exception itself travels as the message
			// object for the handler to show.
			MessageSender.sendMessage(activity.dataHandler, R.id.get_salon_info_failure, 0, 0, e);
		}
	}
}
