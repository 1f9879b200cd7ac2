/*
 * Builds publish requests for posts and replies and queues each one as a CallbackTask on the
 * TaskExecutor, so the callback gets the PublishResponse, or null with false on failure, on the
 * main thread. Photo ids are joined by IdListUtils into the pics field. The context is only handed
 * on to the tasks and to the share adapter.
 */
package com.ralvaro.hair.model.forum;

import android.content.Context;

import com.ralvaro.hair.api.PublishPostRequest;
import com.ralvaro.hair.api.PublishPostRequest$Builder;
import com.ralvaro.hair.api.PublishReplyRequest;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.IdListUtils;

import java.util.List;

/**
 * Publishes posts and replies for the compose screen, and makes the share panel's destinations.
 * Results reach the callback on the main thread.
 */
public class PostService {

	/**
	 * Set once in the constructor and read by each queued task.
	 */
	Context context = null;

	public PostService(Context context) {
		this.context = context;
	}

	public ShareDestinationAdapter createShareAdapter(boolean withSave) {
		return new ShareDestinationAdapter(context, withSave);
	}

	/**
	 * The uploaded photos go with the post as its pics, their ids joined.
	 */
	public void publishPost(long forumId, String title, String content, List<Long> photoIds,
			ResponseCallback<PublishResponse> callback) {
		PublishPostRequest request = new PublishPostRequest$Builder(forumId, title, content)
				.setPics(IdListUtils.join(photoIds)).create();
		TaskExecutor.getInstance().execute(new CallbackTask<PublishResponse>(context, request,
				PublishResponse.class, callback));
	}

	public void replyPost(long postId, long userId, String content, List<Long> photoIds,
			ResponseCallback<PublishResponse> callback) {
		send(new PublishReplyRequest.Builder(postId, content, IdListUtils.join(photoIds)).create(),
				callback);
	}

	public void replyToReply(long postId, long replyId, String content, List<Long> photoIds,
			ResponseCallback<PublishResponse> callback) {
		// setReplyId makes this a reply to that reply; without it, as in replyPost, the reply goes
		// to the post itself.
		send(new PublishReplyRequest.Builder(postId, content, IdListUtils.join(photoIds))
				.setReplyId(replyId).create(), callback);
	}

	/**
	 * Both reply methods end here; publishPost queues the same kind of CallbackTask inline.
	 */
	private void send(ApiRequest request, ResponseCallback<PublishResponse> callback) {
		TaskExecutor.getInstance().execute(new CallbackTask<PublishResponse>(context, request,
				PublishResponse.class, callback));
	}

}
