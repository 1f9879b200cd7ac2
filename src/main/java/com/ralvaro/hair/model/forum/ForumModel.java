package com.ralvaro.hair.model.forum;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyCommentsRequest;
import com.ralvaro.hair.api.GetMyCommentsResponse;
import com.ralvaro.hair.api.GetMyPostRequest;
import com.ralvaro.hair.api.GetPostDetailRequest;
import com.ralvaro.hair.api.GetPostDetailResponse;
import com.ralvaro.hair.api.ListPostsRequest;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * Queues forum requests on the TaskExecutor. Results arrive later as messages to the given
 * handler, or at the given callback on the main thread.
 */
public class ForumModel {

	/**
	 * Tasks read this context when they create their HttpClient.
	 */
	Context context = null;

	public ForumModel(Context context) {
		this.context = context;
	}

	/**
	 * Loads the recommended forums, each with its threads.
	 */
	public void requestForums(Handler handler) {
		TaskExecutor.getInstance().execute(
				new RequestForumsTask(this, handler));
	}

	/**
	 * Loads pre threads of the forum after the cursor mark, in the given order (0 latest reply, 1
	 * latest post): msg_load_threads_success with the ListPostsResponse and arg1 the order, or
	 * msg_load_threads_failure.
	 */
	public void loadThreads(long forumId, int pre, long mark, int order, Handler handler) {
		ListPostsRequest request = new ListPostsRequest.Builder(forumId).setPre(pre).setMark(mark)
				.setOrderType(order).create();
		TaskExecutor.getInstance().execute(new LoadTask(context, request, ListPostsResponse.class,
				handler, R.id.msg_load_threads_success, R.id.msg_load_threads_failure, order));
	}

	/**
	 * Loads the post with its first replies after mark, in the given order (0 oldest, 1 latest, 2
	 * owner only); a replyId other than 0 asks for the page holding that reply.
	 */
	public void loadReplies(long postId, long replyId, int order, int page, int pre, long mark,
			ResponseCallback<GetPostDetailResponse> callback) {
		GetPostDetailRequest request = new GetPostDetailRequest.Builder(postId, replyId)
				.setHasBody(true).setOrder(order).setPre(pre).setMark(mark).create();
		TaskExecutor.getInstance().execute(new CallbackTask<GetPostDetailResponse>(context,
				request, GetPostDetailResponse.class, callback));
	}

	/**
	 * Loads the next pre replies after mark, without the post body.
	 */
	public void loadNextPage(long postId, long replyId, int order, int pre, long mark,
			ResponseCallback<GetPostDetailResponse> callback) {
		GetPostDetailRequest request = new GetPostDetailRequest.Builder(postId, replyId)
				.setHasBody(false).setOrder(order).setPre(pre).setMark(mark).create();
		TaskExecutor.getInstance().execute(new CallbackTask<GetPostDetailResponse>(context,
				request, GetPostDetailResponse.class, callback));
	}

	public void loadUserPosts(long userId, int page, int pre, long mark,
			ResponseCallback<ListPostsResponse> callback) {
		GetMyPostRequest request = new GetMyPostRequest.Builder(userId, page, pre).setMark(mark)
				.create();
		TaskExecutor.getInstance().execute(new CallbackTask<ListPostsResponse>(context, request,
				ListPostsResponse.class, callback));
	}

	public void loadUserComments(long userId, int page, int pre, long mark,
			ResponseCallback<GetMyCommentsResponse> callback) {
		GetMyCommentsRequest request = new GetMyCommentsRequest.Builder(userId, page, pre)
				.setMark(mark).create();
		TaskExecutor.getInstance().execute(new CallbackTask<GetMyCommentsResponse>(context,
				request, GetMyCommentsResponse.class, callback));
	}

}
