/*
 * Loads the reservations that the given ListReservationRequest asks for, and passes either the
 * parsed list or the error to the handler under list_reservation_success or
 * list_reservation_failure.
 */
package com.ralvaro.hair.task;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListReservationRequest;
import com.ralvaro.hair.api.ListReservationResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Fetches a page of the user's reservations; the reply or the failure goes to the handler.
 */
public class ReservationListTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final ListReservationRequest request;

	public ReservationListTask(Context context, Handler handler, ListReservationRequest request) {
		this.context = context;
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			// The request is built by the caller and only read here. Nothing is retried after an
			// HttpException; the failure message is the only outcome.
			ListReservationResponse response = HttpClient.getInstance(context).execute(request,
					ListReservationResponse.class);
			MessageSender.sendMessage(handler, R.id.list_reservation_success, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.list_reservation_failure, 0, 0, e);
		}
	}
}
