package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairStylistResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages of ActivityStylistListActivity's stylists. Each page is added to the list and
 * its mark kept for the next; the footer offers more while fewer are loaded than the server's
 * total, and after a failure offers the page again.
 */
class StylistListCallback extends Handler {
	final ActivityStylistListActivity activity;

	StylistListCallback(ActivityStylistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.loadingView.setVisibility(View.GONE);
		switch (msg.what) {
		case R.id.msg_list_stylist_success: {
			ListHairStylistResponse response = (ListHairStylistResponse) msg.obj;
			if (response.getUserList() != null) {
				activity.stylists.addAll(response.getUserList());
			}
			activity.mark = response.getMark();
			activity.stylistAdapter.notifyDataSetChanged();
			activity.footerView.setState(activity.stylists.size() < response.getTotalNumber() ? 0 : 2);
		}
			break;
		case R.id.msg_list_stylist_failure: {
			activity.footerView.setState(0);
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
		}
			break;
		default:
			break;
		}
	}
}
