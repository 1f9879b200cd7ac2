package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddHairStylistBlogCommentRequest;
import com.ralvaro.hair.api.AddHairStylistBlogCommentResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Sends PublishBlogCommentActivity's comment on a blog. Once it went through, the screen
 * closes; after a failure it stays open with the error shown, so that publishing can be asked for
 * again.
 */
class BlogCommentSubmitCallback implements Runnable {
	final PublishBlogCommentActivity activity;
	final AddHairStylistBlogCommentRequest request;

	BlogCommentSubmitCallback(PublishBlogCommentActivity activity,
			AddHairStylistBlogCommentRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		HttpException error = null;
		try {
			HttpClient.getInstance(activity).execute(request, AddHairStylistBlogCommentResponse.class);
		} catch (HttpException e) {
			error = e;
		}
		final HttpException failure = error;
		DbnApp.getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				LoadingDialog.getInstance().dismiss();
				if (failure == null) {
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
