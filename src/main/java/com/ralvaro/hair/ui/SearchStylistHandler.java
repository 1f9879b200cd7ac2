package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairStylistResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the result pages of SearchStylistActivity's searches: each page is added to the shown
 * stylists, and the footer offers more while fewer are loaded than the server's total. A search
 * that finds nobody shows the no-result text.
 */
class SearchStylistHandler extends Handler {
	final SearchStylistActivity activity;

	SearchStylistHandler(SearchStylistActivity activity) {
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
			activity.adapter.setData(activity.stylists);
			activity.adapter.notifyDataSetChanged();
			activity.footerView.setState(activity.stylists.size() < response.getTotalNumber() ? 0 : 2);
			activity.noResultView.setVisibility(activity.stylists.isEmpty() ? View.VISIBLE : View.GONE);
		}
			break;
		case R.id.msg_list_stylist_failure: {
			activity.footerView.setState(activity.mark != 0 ? 0 : 2);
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
