package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.WorkListResponse;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

/**
 * Takes the work lists that WorkListLoader delivers, arg1 being the pager position asked for.
 * Each result is cached as that page's last result. For the visible page, a first page replaces
 * the shown works and a later one (asked for by its mark) adds to them; another page just shows
 * its result.
 */
class WorkHandler extends Handler {
	final BrowseHairActivity activity;

	WorkHandler(BrowseHairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int index = msg.arg1;
		WeakReference<PageHolder> pageRef = activity.pageHolders.get(index);
		PageHolder holder = pageRef == null ? null : pageRef.get();
		switch (msg.what) {
		case R.id.msg_get_worklist_success: {
			WorkListResponse response = (WorkListResponse) msg.obj;
			activity.worksByPage.put(index, response);
			if (index == activity.pager.getCurrentItem()) {
				if (activity.currentMark == 0) {
					activity.works.clear();
				}
				if (response.getWorks() != null) {
					activity.works.addAll(response.getWorks());
				}
				activity.currentMark = response.getMark();
				activity.totalNumber = response.getTotalNumber();
				if (holder != null) {
					holder.adapter.setWorks(activity.works);
				}
			} else if (holder != null) {
				holder.adapter.setWorks(response.getWorks());
			}
			if (holder != null) {
				holder.progressView.setVisibility(View.GONE);
			}
		}
			break;
		case R.id.msg_get_wotklist_failure: {
			if (holder != null) {
				holder.progressView.setVisibility(View.GONE);
			}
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
