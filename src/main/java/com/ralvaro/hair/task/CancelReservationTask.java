/*
 * Cancels a reservation by running the given request on the calling thread through HttpClient. The
 * handler learns the outcome from the message id, and the message carries either the
 * CancelReservationResponse or the HttpException.
 */
package com.ralvaro.hair.task;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CancelReservationRequest;
import com.ralvaro.hair.api.CancelReservationResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Cancels one reservation of the user; the reply or the failure goes to the handler.
 */
public class CancelReservationTask implements Runnable {

	private final Context context;
	private final Handler handler;
	private final CancelReservationRequest request;

	public CancelReservationTask(Context context, Handler handler, CancelReservationRequest request) {
		this.context = context;
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			CancelReservationResponse response = HttpClient.getInstance(context).execute(request,
					CancelReservationResponse.class);
			// The two zeros carry nothing; the handler tells the cases apart by the message id
			// alone.
			MessageSender.sendMessage(handler, R.id.cancel_reservation_success, 0, 0, response);
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, R.id.cancel_reservation_failure, 0, 0, e);
		}
	}
}
