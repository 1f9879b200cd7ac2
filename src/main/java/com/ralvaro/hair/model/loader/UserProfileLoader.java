package com.ralvaro.hair.model.loader;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyCommentsRequest;
import com.ralvaro.hair.api.GetMyCommentsResponse;
import com.ralvaro.hair.api.GetMyPostRequest;
import com.ralvaro.hair.api.GetUserInfoRequest;
import com.ralvaro.hair.api.GetUserInfoResponse;
import com.ralvaro.hair.api.GetUserLoveListRequest;
import com.ralvaro.hair.api.GetUserLoveListResponse;
import com.ralvaro.hair.api.GetUserPostsAndCommentNumRequest;
import com.ralvaro.hair.api.GetUserPostsAndCommentNumResponse;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * What a user's page shows under its tabs: the user's posts and comments page by page, the works
 * the user loves and the numbers of each. Requests run on the TaskExecutor and answer the handler
 * with a success message and the parsed reply, or a failure message with the HttpException.
 */
public class UserProfileLoader {

	private final Context context;

	public UserProfileLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * pre posts of the user after mark: msg_load_posts_success with the ListPostsResponse, or
	 * msg_load_posts_failure.
	 */
	public void loadPosts(long uid, int page, int pre, long mark, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetMyPostRequest.Builder(uid, page, pre).setMark(mark).create(),
				ListPostsResponse.class, handler, R.id.msg_load_posts_success,
				R.id.msg_load_posts_failure, 0));
	}

	/**
	 * pre comments of the user after mark: msg_load_comments_success with the
	 * GetMyCommentsResponse, or msg_load_comments_failure.
	 */
	public void loadComments(long uid, int page, int pre, long mark, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetMyCommentsRequest.Builder(uid, page, pre).setMark(mark).create(),
				GetMyCommentsResponse.class, handler, R.id.msg_load_comments_success,
				R.id.msg_load_comments_failure, 0));
	}

	/**
	 * The full info of uid, the signed-in user (the server knows it by the session):
	 * msg_get_userinfo_success with the GetUserInfoResponse, or msg_get_userinfo_failure.
	 */
	public void loadUserInfo(long uid, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetUserInfoRequest.Builder().create(), GetUserInfoResponse.class, handler,
				R.id.msg_get_userinfo_success, R.id.msg_get_userinfo_failure, 0));
	}

	/**
	 * The numbers under the user's tabs: msg_load_counts_success with the posts and comments
	 * numbers, and the loved works as loadFavStyles gives them, whose number is their count.
	 */
	public void loadCounts(long uid, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetUserPostsAndCommentNumRequest.Builder(uid).create(),
				GetUserPostsAndCommentNumResponse.class, handler, R.id.msg_load_counts_success,
				R.id.msg_load_counts_failure, 0));
		loadFavStyles(uid, handler);
	}

	/**
	 * The works the user loves: msg_load_fav_styles_success with the GetUserLoveListResponse, or
	 * msg_load_fav_styles_failure.
	 */
	public void loadFavStyles(long uid, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetUserLoveListRequest.Builder(uid).setType(GetUserLoveListRequest.TYPE_WORK)
						.create(), GetUserLoveListResponse.class, handler,
				R.id.msg_load_fav_styles_success, R.id.msg_load_fav_styles_failure, 0));
	}
}
