package com.ralvaro.hair.helper;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.DeleteBlogRequest$Builder;
import com.ralvaro.hair.api.DeleteBlogResponse;
import com.ralvaro.hair.api.DeleteWorkRequest$Builder;
import com.ralvaro.hair.api.PicLoveResponse;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.api.SubmitUnloveRequest$Builder;
import com.ralvaro.hair.core.LocalStore;
import com.ralvaro.hair.dao.FaverateBlog;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;

/**
 * The stylist pages' requests about blogs and works. Each runs on the TaskExecutor and
 * answers the handler with a success or failure message; the failure carries the HttpException
 * (null when no response came).
 */
public class BlogDataSource {

	final Context context;

	public BlogDataSource(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Deletes one of the stored user's blogs: msg_delete_blog_success or msg_delete_blog_failure.
	 */
	public void deleteBlog(long blogId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new DeleteBlogRequest$Builder(blogId).create(), DeleteBlogResponse.class, handler,
				R.id.msg_delete_blog_success, R.id.msg_delete_blog_failure, 0));
	}

	/**
	 * Deletes one of the stored user's works: msg_delete_work_success or msg_delete_work_failure.
	 */
	public void deleteWork(long workId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new DeleteWorkRequest$Builder(workId).create(), CommonResponse.class, handler,
				R.id.msg_delete_work_success, R.id.msg_delete_work_failure, 0));
	}

	public boolean isLoved(long blogId) {
		return LocalStore.getInstance(context).isBlogLoved(blogId);
	}

	/**
	 * Loves a blog as the stored user. It counts as loved here at once; the server answers with
	 * msg_love_success or msg_love_failure.
	 */
	public void love(long blogId, Handler handler) {
		LocalStore.getInstance(context).addBlog(new FaverateBlog(blogId));
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SubmitLoveRequest$Builder(UserPreferences.getInstance().getUid(), blogId, "B")
						.create(), PicLoveResponse.class, handler, R.id.msg_love_success,
				R.id.msg_love_failure, 0));
	}

	/**
	 * Takes back the love of a blog, at once here; the server answers with
	 * msg_cancel_love_success or msg_cancel_love_failure.
	 */
	public void cancelLove(long blogId, Handler handler) {
		UserPreferences preferences = UserPreferences.getInstance();
		LocalStore.getInstance(context).removeBlog(blogId);
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SubmitUnloveRequest$Builder(preferences.getUid(), blogId, "B",
						preferences.getDeviceId()).create(), PicLoveResponse.class, handler,
				R.id.msg_cancel_love_success, R.id.msg_cancel_love_failure, 0));
	}
}
