/*
 * Both branches send their request through TaskExecutor as a CallbackTask that reports to the
 * activity's shared followCallback, so follow and unfollow replies go to one handler.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.FollowRequest;
import com.ralvaro.hair.api.UnFollowRequest;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.model.forum.CallbackTask;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * Follows the topic's author, or unfollows a followed one, after a login when needed. The kept
 * follow state and the button change at once, before the server answers.
 */
class FollowClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;

	FollowClickListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.getInstance().isLoggedIn()) {
			// A logged-out user is sent to log in, and nothing is changed or sent.
			LoginActivity.start(activity, FeatureTopicDetailActivity.REQUEST_LOGIN, "ftopic");
			return;
		}
		// Without a loaded topic or author there is no uid to act on, so the click is ignored.
		if (activity.topic == null || activity.topic.getUser() == null) {
			return;
		}
		long uid = activity.topic.getUser().getUID();
		FollowHelper followHelper = FollowHelper.getInstance(activity);
		if (activity.followManager.isFollowed(uid)) {
			followHelper.removeFollow(uid);
			TaskExecutor.getInstance().execute(new CallbackTask<CommonResponse>(activity,
					new UnFollowRequest.Builder(uid).create(), CommonResponse.class,
					activity.followCallback));
		} else {
			followHelper.addFollow(uid);
			TaskExecutor.getInstance().execute(new CallbackTask<CommonResponse>(activity,
					new FollowRequest.Builder(uid).create(), CommonResponse.class,
					activity.followCallback));
		}
		// Runs after either branch, so the screen is rebound before the request's reply arrives.
		activity.bindTopic();
	}
}
