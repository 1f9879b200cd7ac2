package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddHairStylistBlogRequest;
import com.ralvaro.hair.api.AddHairStylistBlogResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.publish.PublishCenter;
import com.ralvaro.hair.model.publish.PublishItem;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Sends PublishBlogActivity's blog. Once it went through, the screen closes; after a failure it
 * stays open with the error shown, so that publishing can be asked for again. The publish is
 * reported to PublishCenter, so the stylist feed reloads.
 */
class BlogSubmitCallback implements Runnable {
	final PublishBlogActivity activity;
	final AddHairStylistBlogRequest request;

	BlogSubmitCallback(PublishBlogActivity activity, AddHairStylistBlogRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		PublishItem item = new PublishItem();
		PublishCenter.getInstance().onStart(item, 1);
		HttpException error = null;
		try {
			HttpClient.getInstance(activity).execute(request, AddHairStylistBlogResponse.class);
			PublishCenter.getInstance().onProgress(item, 1);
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
