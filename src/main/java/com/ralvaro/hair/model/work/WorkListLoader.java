package com.ralvaro.hair.model.work;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListWorksRequest;
import com.ralvaro.hair.api.WorkListResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

/**
 * Sends one work list request. Exactly one message reaches the handler, with arg1 set to the
 * index the caller gave: msg_get_worklist_success with the WorkListResponse, or
 * msg_get_wotklist_failure with the exception (null when the reply was empty). The works of a
 * reply are also kept by WorkCategoryManager, for the offline list.
 */
public class WorkListLoader implements Runnable {

	final Context context;
	final Handler handler;
	final ListWorksRequest request;
	final int index;

	public WorkListLoader(Context context, Handler handler,
			ListWorksRequest request, int index) {
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.request = request;
		this.index = index;
	}

	@Override
	public void run() {
		try {
			WorkListResponse response = HttpClient.getInstance(context)
					.execute(request, WorkListResponse.class);
			if (response != null) {
				WorkCategoryManager.getInstance(context).saveWorks(
						response.getWorks());
				MessageSender.sendMessage(handler,
						R.id.msg_get_worklist_success, index, 0, response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.msg_get_wotklist_failure, index, 0, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendMessage(handler, R.id.msg_get_wotklist_failure,
					index, 0, e);
		}
	}
}
