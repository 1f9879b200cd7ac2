package com.ralvaro.hair.message;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SendPrivateMessageRequest;
import com.ralvaro.hair.api.SendPrivateMessageResponse;
import com.ralvaro.hair.api.UploadPicRequest;
import com.ralvaro.hair.api.UploadPicResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.MessageSender;

import java.util.List;

/**
 * Holds the chat's sends that the server has not confirmed yet while the app runs, so a chat
 * screen opened later still shows them, and takes new sends.
 */
public class MessageStore {

	private static MessageStore instance = null;

	private List<ChatItem> pendingItems = null;

	public static synchronized MessageStore getInstance(Context context) {
		if (instance == null) {
			instance = new MessageStore();
		}
		return instance;
	}

	/**
	 * null when nothing was saved.
	 */
	public synchronized List<ChatItem> loadPendingItems() {
		return pendingItems;
	}

	public synchronized void savePendingItems(List<ChatItem> items) {
		pendingItems = items;
	}

	/**
	 * Sends the item in the background, a picture first uploaded. The handler gets
	 * msg_send_message_success with the item, which then holds the id the server gave the message,
	 * or msg_send_message_failure with the item.
	 */
	public void send(final SendItem item, final Handler handler) {
		TaskExecutor.getInstance().execute(new RequestJob(new Runnable() {

			@Override
			public void run() {
				try {
					HttpClient client = HttpClient.getInstance(DbnApp.getAppContext());
					SendPrivateMessageRequest.Builder builder = new SendPrivateMessageRequest.Builder(
							item.getToUserId());
					if (item instanceof PicSendItem) {
						UploadPicResponse upload = client.execute(new UploadPicRequest.Builder(
								((PicSendItem) item).getUri(), true).create(), UploadPicResponse.class);
						builder.setPics(String.valueOf(upload.getPics().get(0).getPicID()));
					} else {
						builder.setMessage(((TextSendItem) item).getText());
					}
					item.setMessageId(client.execute(builder.create(),
							SendPrivateMessageResponse.class).getMessageId());
					MessageSender.sendMessage(handler, R.id.msg_send_message_success, 0, 0, item);
				} catch (HttpException e) {
					MessageSender.sendMessage(handler, R.id.msg_send_message_failure, 0, 0, item);
				}
			}
		}));
	}
}
