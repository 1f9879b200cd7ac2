package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.push.NotifiHelper;

/**
 * Ends the publishing notification with the outcome. On success the screens that show the forum
 * or the post are told, and a question screen, which stayed open, closes.
 */
class PublishCallback implements ResponseCallback<PublishResponse> {
	final PublishActivity activity;

	PublishCallback(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PublishResponse response, boolean success) {
		NotifiHelper notifiHelper = NotifiHelper.getInstance(DbnApp.getAppContext());
		if (success) {
			String text = DbnApp.getAppContext().getString(R.string.askactivity_publish_success);
			notifiHelper.showDisplayOverNotification(text, text, "");
			PublishManager.getInstance().notifyPublished(activity.mode, activity.forumId,
					activity.postId);
			if (activity.mode == 4) {
				activity.finish();
			}
		} else {
			String text = DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure);
			notifiHelper.showDisplayOverNotification(text, text, "");
		}
	}
}
