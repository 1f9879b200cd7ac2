/*
 * Runs on the thread of the handler's looper and turns the outcomes of reservation fetch, cancel
 * and pay work into updates of ReservationDetailActivity. A successful cancel shows the server's
 * text and calls loadReservation, so a later get_reservation_success message rebinds the page.
 * Fetch and cancel failures share one error path.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CancelReservationResponse;
import com.ralvaro.hair.api.GetReservationResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Shows the reservation fetched for ReservationDetailActivity, and reloads it once it is
 * cancelled. Messages that come after the activity is gone are dropped.
 */
class ReservationDetailHandler extends Handler {

	/**
	 * Weak so that a queued message does not keep a finished activity alive; handleMessage checks
	 * it before anything else.
	 */
	final WeakReference<ReservationDetailActivity> activityRef;

	ReservationDetailHandler(ReservationDetailActivity activity) {
		activityRef = new WeakReference<ReservationDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ReservationDetailActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.get_reservation_success:
			activity.bindReservation((GetReservationResponse) msg.obj);
			break;
		case R.id.cancel_reservation_success:
			ToastUtil.show(activity, ((CancelReservationResponse) msg.obj).getContent());
			activity.loadReservation();
			break;
		case R.id.get_reservation_failure:
		case R.id.cancel_reservation_failure:
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		case R.id.pay_reservation_failure:
			ToastUtil.show(activity, R.string.reservation_pay_unfinished);
			break;
		default:
			break;
		}
	}
}
