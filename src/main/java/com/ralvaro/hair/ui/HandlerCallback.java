package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairStylistResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages that SearchStylistRequestTask delivers to StylistListActivity, arg1 telling a
 * keyword search (1) from a list (2). Each page is added to its own list and shown while the
 * screen is in the matching mode; a search page that arrives after the search was left is
 * dropped. The footer offers more while fewer items are loaded than the server's total.
 */
class HandlerCallback extends Handler {
	final StylistListActivity activity;

	HandlerCallback(StylistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_list_stylist_success: {
			activity.loadingView.setVisibility(View.GONE);
			ListHairStylistResponse response = (ListHairStylistResponse) msg.obj;
			if (msg.arg1 == 1) {
				if (!activity.searching) {
					break;
				}
				if (response.getUserList() != null) {
					activity.searchResults.addAll(response.getUserList());
				}
				activity.searchMark = response.getMark();
				activity.adapter.setData(activity.searchResults);
				activity.footerView.setState(activity.searchResults.size() < response.getTotalNumber() ? 0 : 2);
			} else {
				if (response.getUserList() != null) {
					activity.stylists.addAll(response.getUserList());
				}
				activity.mark = response.getMark();
				activity.totalCount = response.getTotalNumber();
				if (activity.searching) {
					break;
				}
				activity.adapter.setData(activity.stylists);
				activity.footerView.setState(activity.stylists.size() < activity.totalCount ? 0 : 2);
			}
			activity.adapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_list_stylist_failure: {
			activity.loadingView.setVisibility(View.GONE);
			// A page after the first can be asked for again from the footer.
			long pageMark = msg.arg1 == 1 ? activity.searchMark : activity.mark;
			activity.footerView.setState(pageMark != 0 ? 0 : 2);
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
