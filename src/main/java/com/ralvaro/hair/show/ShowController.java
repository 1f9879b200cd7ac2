package com.ralvaro.hair.show;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeShowPostRequest;
import com.ralvaro.hair.api.LikeShowPostResponse;
import com.ralvaro.hair.api.ListShowPostsRequest;
import com.ralvaro.hair.api.ListShowPostsResponse;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.api.PublishShowRequest;
import com.ralvaro.hair.api.UploadPicRequest;
import com.ralvaro.hair.api.UploadPicResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.MessageSender;

/**
 * Loads, likes and posts try-on shows off the UI thread. Each call ends in one message to the
 * given handler.
 */
public class ShowController {

	private final Context context;

	public ShowController(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * One page of shows: msg_load_shows_success with the ListShowPostsResponse, or
	 * msg_load_shows_failure. Mark 0 asks for the page given by page (1 is the newest); any other
	 * mark asks for the shows after the show of that id. page comes back in arg1.
	 */
	public void loadShows(Handler handler, long mark, int page) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new ListShowPostsRequest.Builder().setMark(mark).setPage(page).create(),
				ListShowPostsResponse.class, handler, R.id.msg_load_shows_success,
				R.id.msg_load_shows_failure, page));
	}

	/**
	 * Likes the show for the signed-in user: user_like_success with the LikeShowPostResponse, or
	 * user_like_failed.
	 */
	public void likeShow(Handler handler, long postId) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new LikeShowPostRequest.Builder(postId, LikeShowPostRequest.LIKE).create(),
				LikeShowPostResponse.class, handler, R.id.user_like_success, R.id.user_like_failed, 0));
	}

	/**
	 * Uploads the picture, then posts it with its style and text as a new show:
	 * msg_publish_success with the PublishResponse, or msg_publish_failure.
	 */
	public void postShow(final Handler handler, final long styleId, final Uri picture, final String content) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				try {
					UploadPicResponse upload = HttpClient.getInstance(context).execute(
							new UploadPicRequest.Builder(picture, true).create(), UploadPicResponse.class);
					new LoadTask(context, new PublishShowRequest.Builder(styleId, content,
							upload.getPics().get(0).getPicID()).create(), PublishResponse.class, handler,
							R.id.msg_publish_success, R.id.msg_publish_failure, 0).run();
				} catch (HttpException e) {
					MessageSender.sendMessage(handler, R.id.msg_publish_failure, 0, 0, e);
				}
			}
		});
	}
}
