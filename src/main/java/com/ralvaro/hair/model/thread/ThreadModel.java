package com.ralvaro.hair.model.thread;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyWorkListRequest$Builder;
import com.ralvaro.hair.api.GetMyWorkListResponse;
import com.ralvaro.hair.api.ListPostsRequest;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.api.ListRecPostsRequest;
import com.ralvaro.hair.api.PicLoveResponse;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.api.SubmitUnloveRequest$Builder;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.model.forum.CallbackTask;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;

/**
 * Queues thread and work requests on the TaskExecutor. List results arrive later as messages to
 * the given handler, love results at the callback.
 */
public class ThreadModel {

	Context context = null;

	public ThreadModel(Context context) {
		this.context = context;
	}

	/**
	 * msg_load_forums_success with the list of ForumResponse, or msg_load_forums_failure.
	 */
	public void loadForums(Handler handler) {
		TaskExecutor.getInstance().execute(new LoadForumsTask(context, handler));
	}

	/**
	 * One page of the forum's latest threads: msg_load_threads_success with the ListPostsResponse
	 * and arg1 0, or msg_load_threads_failure.
	 */
	public void loadRecentThreads(long forumId, int page, int pre, long mark, Handler handler) {
		ListPostsRequest request = new ListPostsRequest.Builder(forumId).setPage(page).setPre(pre)
				.setMark(mark).create();
		TaskExecutor.getInstance().execute(new LoadTask(context, request, ListPostsResponse.class,
				handler, R.id.msg_load_threads_success, R.id.msg_load_threads_failure, 0));
	}

	/**
	 * One page of the forum's recommended threads, reported as loadRecentThreads does but with
	 * arg1 1.
	 */
	public void loadRecommendedThreads(long forumId, int page, Handler handler) {
		ListRecPostsRequest request = new ListRecPostsRequest.Builder(forumId, page).create();
		TaskExecutor.getInstance().execute(new LoadTask(context, request, ListPostsResponse.class,
				handler, R.id.msg_load_threads_success, R.id.msg_load_threads_failure, 1));
	}

	/**
	 * pre works of the user after the cursor mark: msg_load_works_success with the
	 * GetMyWorkListResponse, or msg_load_works_failure.
	 */
	public void loadWorks(long uid, Handler handler, int pre, long mark) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetMyWorkListRequest$Builder(uid).setPre(pre).setMark(mark).create(),
				GetMyWorkListResponse.class, handler, R.id.msg_load_works_success,
				R.id.msg_load_works_failure, 0));
	}

	/**
	 * Loves the target (its id and type, e.g. "W" for a work or "T" for a post) as the stored user.
	 */
	public void love(PicInfo target, ResponseCallback<PicLoveResponse> callback) {
		long uid = UserPreferences.getInstance().getUid();
		TaskExecutor.getInstance().execute(new CallbackTask<PicLoveResponse>(context,
				new SubmitLoveRequest$Builder(uid, target.getId(), target.getType()).create(),
				PicLoveResponse.class, callback));
	}

	public void cancelLove(PicInfo target, ResponseCallback<PicLoveResponse> callback) {
		UserPreferences preferences = UserPreferences.getInstance();
		TaskExecutor.getInstance().execute(new CallbackTask<PicLoveResponse>(context,
				new SubmitUnloveRequest$Builder(preferences.getUid(), target.getId(),
						target.getType(), preferences.getDeviceId()).create(),
				PicLoveResponse.class, callback));
	}

}
