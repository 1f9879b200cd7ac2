/*
 * Fetches a reservation with the prepared request and sends the result to the handler:
 * get_reservation_success with the GetReservationResponse, or get_reservation_failure with the
 * HttpException.
 */
package com.ralvaro.hair.task;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetReservationRequest;
import com.ralvaro.hair.api.GetReservationResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Fetches one reservation of the user; the reply or the failure goes to the handler.
 */
public class GetReservationTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final GetReservationRequest request;

	public GetReservationTask(Context context, Handler handler, GetReservationRequest request) {
		this.context = context;
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			// execute waits for the reply and returns it parsed as a GetReservationResponse. A
			// failed call surfaces as an HttpException and becomes the failure message instead.
			GetReservationResponse response = HttpClient.getInstance(context).execute(request,
					GetReservationResponse.class);
			MessageSender.sendMessage(handler, R.id.get_reservation_success, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.get_reservation_failure, 0, 0, e);
		}
	}
}
