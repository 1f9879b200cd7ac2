/*
 * Sends one ready-made reservation request through HttpClient and reports it as one handler
 * message, with the CommonResponse on success or the HttpException on failure.
 */
package com.ralvaro.hair.task;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddReservationRequest;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Books a stylist; the reply or the failure goes to the handler.
 */
public class AddReservationTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final AddReservationRequest request;

	public AddReservationTask(Context context, Handler handler, AddReservationRequest request) {
		this.context = context;
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			// The call blocks the running thread until the reply is parsed. Only HttpException is
			// caught, so any other exception escapes run and no message follows.
			CommonResponse response = HttpClient.getInstance(context).execute(request,
					CommonResponse.class);
			MessageSender.sendMessage(handler, R.id.add_reservation_success, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.add_reservation_failure, 0, 0, e);
		}
	}
}
