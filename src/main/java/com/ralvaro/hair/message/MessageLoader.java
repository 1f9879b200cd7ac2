package com.ralvaro.hair.message;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListPrivateMessageRequest;
import com.ralvaro.hair.api.ListPrivateMessageResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.MessageSender;

/**
 * Loads the messages of one conversation in the background, a page at a time.
 */
public class MessageLoader {

	private final Context context;

	public MessageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * One page of the conversation with the user: mark 0 with page for a page by number, else the
	 * page after the message with id mark. The handler gets msg_load_message_list_success with the
	 * ListPrivateMessageResponse, or msg_load_message_list_failure with the HttpException; arg1 is
	 * the page.
	 */
	public void load(final long userId, final int page, final long mark, final Handler handler) {
		TaskExecutor.getInstance().execute(new RequestJob(new Runnable() {

			@Override
			public void run() {
				try {
					ListPrivateMessageResponse response = HttpClient.getInstance(context).execute(
							new ListPrivateMessageRequest.Builder(userId).setPage(page)
									.setMark(mark).create(), ListPrivateMessageResponse.class);
					MessageSender.sendMessage(handler, R.id.msg_load_message_list_success, page, 0,
							response);
				} catch (HttpException e) {
					MessageSender.sendMessage(handler, R.id.msg_load_message_list_failure, page, 0, e);
				}
			}
		}));
	}
}
