package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddHairStylistWorksCommentRequest;
import com.ralvaro.hair.api.AddHairStylistWorksCommentResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Sends PublishBlogCommentActivity's comment on a work. Once it went through, the observers of
 * PublishManager hear of a reply (mode 2) to the work, and the screen closes; after a failure it
 * stays open with the error shown, so that publishing can be asked for again.
 */
class WorksCommentSubmitCallback implements Runnable {
	final PublishBlogCommentActivity activity;
	final AddHairStylistWorksCommentRequest request;

	WorksCommentSubmitCallback(PublishBlogCommentActivity activity,
			AddHairStylistWorksCommentRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		HttpException error = null;
		try {
			HttpClient.getInstance(activity).execute(request,
					AddHairStylistWorksCommentResponse.class);
		} catch (HttpException e) {
			error = e;
		}
		final HttpException failure = error;
		DbnApp.getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				LoadingDialog.getInstance().dismiss();
				if (failure == null) {
					PublishManager.getInstance().notifyPublished(2, 0, activity.targetId);
					ToastUtil.show(activity, R.string.publish_submit_success);
					activity.finish();
				} else {
					activity.submitPending = false;
					HttpException.showError(activity, failure);
				}
			}
		});
	}
}
