package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListSalonResponse;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

/**
 * Adds a fetched page to the salons (arg1 2) or to the search results (arg1 1) of
 * SalonListActivity and shows that list; a first page (mark 0) replaces what was there. The footer
 * offers more until the total is loaded. Messages that come after the activity is gone are
 * dropped.
 */
class SalonListHandler extends Handler {

	final WeakReference<SalonListActivity> activityRef;

	SalonListHandler(SalonListActivity activity) {
		activityRef = new WeakReference<SalonListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		SalonListActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.list_salon_success:
			activity.loadingView.setVisibility(View.GONE);
			ListSalonResponse response = (ListSalonResponse) msg.obj;
			if (msg.arg1 == 1) {
				if (activity.searchMark == 0) {
					activity.searchResults.clear();
				}
				if (response.getSalonList() != null) {
					activity.searchResults.addAll(response.getSalonList());
				}
				activity.searchMark = response.getMark();
				activity.searchTotal = response.getTotalNumber();
				activity.adapter.setSalons(activity.searchResults);
				activity.footerView.setState(activity.searchResults.size() < activity.searchTotal ? 0 : 2);
			} else {
				if (activity.pageMark == 0) {
					activity.salons.clear();
				}
				if (response.getSalonList() != null) {
					activity.salons.addAll(response.getSalonList());
				}
				activity.pageMark = response.getMark();
				activity.totalCount = response.getTotalNumber();
				activity.adapter.setSalons(activity.salons);
				activity.footerView.setState(activity.salons.size() < activity.totalCount ? 0 : 2);
			}
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.list_salon_failure:
			activity.loadingView.setVisibility(View.GONE);
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
