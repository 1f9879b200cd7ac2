package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyWorkListResponse;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.dao.WorkItem;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages of HairstylistWorkListActivity's works and the answers to its deletions. A first
 * page (asked for with mark 0) replaces the works, a later one adds to them; pulling up stays
 * possible while the server has more. A deleted work reloads the first page.
 */
class WorkListLoadHandler extends Handler {
	final HairstylistWorkListActivity activity;

	WorkListLoadHandler(HairstylistWorkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_works_success: {
			GetMyWorkListResponse response = (GetMyWorkListResponse) msg.obj;
			if (activity.lastMark == 0L) {
				activity.works.clear();
			}
			if (response.getList() != null) {
				for (WorkResponse work : response.getList()) {
					activity.works.add(new WorkItem(work.getWorkId(), work.getThumbURL()));
				}
			}
			activity.lastMark = response.getMark();
			activity.mode = activity.works.size() < response.getTotalNumber() ? Mode.BOTH
					: Mode.PULL_FROM_START;
			activity.gridView.setMode(activity.mode);
			activity.adapter.notifyDataSetChanged();
			finishLoading();
		}
			break;
		case R.id.msg_delete_work_success:
			activity.lastMark = 0L;
			activity.threadModel.loadWorks(activity.stylistId, this, 18, 0L);
			break;
		case R.id.msg_load_works_failure:
		case R.id.msg_delete_work_failure:
			finishLoading();
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}

	private void finishLoading() {
		activity.loading = false;
		activity.progressPanel.setVisibility(View.GONE);
		activity.gridView.onRefreshComplete();
	}
}
