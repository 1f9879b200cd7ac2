package com.ralvaro.hair.pay;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.MessageSender;

/**
 * Pays a reservation with the pay info the server gave it. No payment service is built in, so
 * nothing is paid and the handler always hears that the payment did not go through.
 */
public class PayReservationTask implements Runnable {

	private final Handler handler;
	private final String payInfo;

	public PayReservationTask(Context context, Handler handler, String payInfo) {
		this.handler = handler;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		MessageSender.sendMessage(handler, R.id.pay_reservation_failure, 0, 0, payInfo);
	}
}
