package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * A booked reservation leaves ReservationActivity for the user's reservations; a failed one shows
 * the error. Messages that come after the activity is gone are dropped.
 */
class ReservationHandler extends Handler {

	final WeakReference<ReservationActivity> activityRef;

	ReservationHandler(ReservationActivity activity) {
		activityRef = new WeakReference<ReservationActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ReservationActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.add_reservation_success:
			ToastUtil.show(activity, R.string.reservation_add_success);
			ReservationRecordListActivity.start(activity);
			activity.finish();
			break;
		case R.id.add_reservation_failure:
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
