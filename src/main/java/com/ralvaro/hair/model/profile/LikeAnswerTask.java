/*
 * Sends one like request of a given LikeType for an answer and reports success or failure to an
 * optional Handler; ProfileManager.likeAnswer passes a null handler, so the request goes out with
 * no reply posted.
 */
package com.ralvaro.hair.model.profile;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.LikeRequest;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class LikeAnswerTask implements Runnable {

	final ProfileManager manager;
	final long answerId;
	final LikeType likeType;
	final Handler handler;

	LikeAnswerTask(ProfileManager manager, long answerId, LikeType likeType,
			Handler handler) {
		this.manager = manager;
		this.answerId = answerId;
		this.likeType = likeType;
		this.handler = handler;
	}

	@Override
	public void run() {
		LikeRequest likeReq = new LikeRequest.Builder(answerId, likeType).create();

		try {
			CommonResponse resp = HttpClient.getInstance(manager.context).execute(likeReq,
					CommonResponse.class);
			// With no handler the response is dropped; LikeStateCache is not updated here, so
			// isAnswerLiked changes only if a caller also marks the id there.
			if (handler != null) {
				if ( resp != null )
					MessageSender.sendMessage(handler, R.id.user_like_success,
							0, 0, resp);
				else {
					MessageSender.sendMessage(handler, R.id.user_like_failed,0, 0, null);
				}
			}
		} catch (Exception e) {
			if (handler != null)
				MessageSender.sendMessage(handler, R.id.user_like_failed, 0, 0, e);
		}
	}
}
