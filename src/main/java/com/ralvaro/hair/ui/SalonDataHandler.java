/*
 * Delivers the results that SalonInfoCallback posts from its worker to SalonActivity on the
 * handler's thread. Either outcome hides the loading view first; a success binds the response's
 * salon, and a failure goes through the shared HttpException display.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetSalonInfoResponse;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

/**
 * Shows the salon fetched for SalonActivity, or the error. Messages that come after the activity
 * is gone are dropped.
 */
class SalonDataHandler extends Handler {

	/**
	 * Held weakly; handleMessage returns early once it is cleared.
	 */
	final WeakReference<SalonActivity> activityRef;

	SalonDataHandler(SalonActivity activity) {
		activityRef = new WeakReference<SalonActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		SalonActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.get_salon_info_success:
			activity.loadingView.setVisibility(View.GONE);
			activity.bindSalon(((GetSalonInfoResponse) msg.obj).getSalon());
			break;
		case R.id.get_salon_info_failure:
			activity.loadingView.setVisibility(View.GONE);
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
