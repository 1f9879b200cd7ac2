package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.SubmitLoveRequest;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.session.UserSession;

/**
 * Adds the post to the user's favourites, or takes it out again. The button and the stored
 * favourites change at once, before the server answers.
 */
class FavButtonClickListener implements View.OnClickListener {
	final PostDetailActivity activity;

	FavButtonClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.getInstance().isLoggedIn()) {
			LoginActivity.start(activity, 1, "postDetail");
			return;
		}
		ThreadModel threadModel = new ThreadModel(activity);
		PicInfo target = PicInfo.create(activity.postId, SubmitLoveRequest.TYPE_POST);
		if (activity.favoriteManager.isFavorite(activity.postId)) {
			activity.favoriteManager.setFavorite(activity.postId, false);
			activity.favButton.setSelected(false);
			threadModel.cancelLove(target, null);
		} else {
			activity.favoriteManager.setFavorite(activity.postId, true);
			activity.favButton.setSelected(true);
			threadModel.love(target, null);
		}
	}
}
