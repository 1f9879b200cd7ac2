package com.ralvaro.hair.model.work;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetWorkDetailsRequest$Builder;
import com.ralvaro.hair.api.GetWorkDetailsResponse;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * Loads a work's details and its comments on the TaskExecutor; the results arrive as messages to
 * the given handler.
 */
public class WorkDetailLoader {

	final Context context;

	public WorkDetailLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * msg_load_work_detail_success with the GetWorkDetailsResponse, or
	 * msg_load_work_detail_failure with the HttpException (null when no response came).
	 */
	public void loadWorkDetail(long workId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetWorkDetailsRequest$Builder(workId).create(), GetWorkDetailsResponse.class,
				handler, R.id.msg_load_work_detail_success, R.id.msg_load_work_detail_failure, 0));
	}

	/**
	 * One page of count comments (0 for the server's page size) after the mark nextIndex:
	 * msg_load_work_comments_success with the GetHairStylistWorksCommentResponse, its workId set,
	 * or msg_load_work_comments_failure; arg1 is the requestType given.
	 */
	public void loadComments(long workId, int count, int requestType, long nextIndex,
			Handler handler) {
		TaskExecutor.getInstance().execute(new WorkCommentsTask(context, workId, count,
				requestType, nextIndex, handler));
	}
}
