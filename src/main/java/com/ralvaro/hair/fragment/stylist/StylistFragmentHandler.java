/*
 * Applies the stylist screen's load results to StylistFragment on the thread whose looper the
 * handler was created on. A loaded profile is bound, and a loaded works page replaces the works
 * list and refreshes the adapter. Either load failure shows a toast.
 */
package com.ralvaro.hair.fragment.stylist;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyWorkListResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the stylist's info and first page of works for StylistFragment; nothing is shown once the
 * fragment has left its activity.
 */
class StylistFragmentHandler extends Handler {
	final StylistFragment fragment;

	StylistFragmentHandler(StylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (fragment.getActivity() == null) {
			return;
		}
		switch (msg.what) {
		case R.id.msg_load_profile_success:
			fragment.bindStylist((HairStylistInfoItem) msg.obj);
			break;
		case R.id.msg_load_works_success: {
			GetMyWorkListResponse response = (GetMyWorkListResponse) msg.obj;
			// Clearing before adding replaces the list rather than appending to it, so a reload
			// shows only this page; a null list leaves it empty.
			fragment.works.clear();
			if (response.getList() != null) {
				fragment.works.addAll(response.getList());
			}
			fragment.workAdapter.setWorks(fragment.works);
			fragment.workAdapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_profile_failure:
		case R.id.msg_load_works_failure:
			// A failure may carry null when no response came; instanceof is false for null, so no
			// toast is shown then.
			if (msg.obj instanceof HttpException) {
				HttpException.showError(fragment.getActivity(), (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
