package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetHairStylistWorksCommentResponse;
import com.ralvaro.hair.api.GetWorkDetailsResponse;
import com.ralvaro.hair.api.PicLoveResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Takes what WorkDetailActivity asked for: a work's details and comments, cached and shown on the
 * work's page while it exists, and for the shown work also in the bottom bar; and the answers to
 * loves. The shown work's comments are asked for once its details are in.
 */
class WorkCallback extends Handler implements ResponseCallback<PicLoveResponse> {
	final WorkDetailActivity activity;

	WorkCallback(WorkDetailActivity activity) {
		this.activity = activity;
	}

	private WorkCacheEntry entryOf(long workId) {
		WorkCacheEntry entry = activity.workCache.get(workId);
		if (entry == null) {
			entry = new WorkCacheEntry();
			activity.workCache.put(workId, entry);
		}
		return entry;
	}

	private WorkViewHolder holderOf(long workId) {
		WeakReference<WorkViewHolder> ref = activity.workViewRefs.get(workId);
		return ref == null ? null : ref.get();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_work_detail_success: {
			GetWorkDetailsResponse workDetail = (GetWorkDetailsResponse) msg.obj;
			long workId = workDetail.getWorkId();
			entryOf(workId).workDetail = workDetail;
			WorkViewHolder holder = holderOf(workId);
			if (holder != null) {
				activity.bindWorkDetail(holder.header, workDetail);
			}
			if (workId == activity.workId) {
				activity.refreshLoveIcon(workId);
				activity.loveNumText.setText(""
						+ (workDetail.getLoveNum() < 0 ? 0 : workDetail.getLoveNum()));
				activity.updateTryButton(workId, workDetail.getStyleId());
				activity.requestComments(workId, 0, 0, 0);
			}
		}
			break;
		case R.id.msg_load_work_comments_success: {
			GetHairStylistWorksCommentResponse comments =
					(GetHairStylistWorksCommentResponse) msg.obj;
			long workId = comments.getWorkId();
			WorkCacheEntry entry = entryOf(workId);
			// A later page (requestType other than 0) adds its comments to the cached ones.
			if (msg.arg1 != 0 && entry.commentResponse != null
					&& entry.commentResponse.getCommentList() != null
					&& comments.getCommentList() != null) {
				entry.commentResponse.getCommentList().addAll(comments.getCommentList());
				entry.commentResponse.setMark(comments.getMark());
				entry.commentResponse.setTotalNumber(comments.getTotalNumber());
			} else {
				entry.commentResponse = comments;
			}
			WorkViewHolder holder = holderOf(workId);
			if (holder != null) {
				holder.commentAdapter.setComments(entry.commentResponse.getCommentList());
			}
			if (workId == activity.workId) {
				activity.commentList = entry.commentResponse.getCommentList();
				activity.commentMark = entry.commentResponse.getMark();
				activity.commentNumText.setText("" + (entry.commentResponse.getTotalNumber() < 0 ? 0
						: entry.commentResponse.getTotalNumber()));
			}
		}
			break;
		case R.id.msg_load_work_detail_failure:
		case R.id.msg_load_work_comments_failure:
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The love was shown at once; only a failed request is told.
	 */
	@Override
	public void onResponse(PicLoveResponse response, boolean success) {
		if (!success) {
			ToastUtil.show(activity, R.string.server_error);
		}
	}
}
