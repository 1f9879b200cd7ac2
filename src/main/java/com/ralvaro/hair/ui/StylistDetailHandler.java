/*
 * Runs on the looper passed in and applies a stylist profile load to HairStylistDetailActivity:
 * success stores the response and redraws the views, failure shows an error.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistDetailResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the details loaded for HairStylistDetailActivity and shows them.
 */
class StylistDetailHandler extends Handler {
	final HairStylistDetailActivity activity;

	StylistDetailHandler(Looper looper, HairStylistDetailActivity activity) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_profile_success:
			activity.detailResponse = (HairStylistDetailResponse) msg.obj;
			activity.updateViews();
			break;
		case R.id.msg_load_profile_failure:
			// A failure carrying anything other than an HttpException is dropped without a
			// message.
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
