package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetNewPrivateMessageResponse;
import com.ralvaro.hair.api.ListPrivateMessageResponse;
import com.ralvaro.hair.api.PrivateMessage;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.message.SendItem;
import com.ralvaro.hair.util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * Results for the chat screen. A loaded page holds older messages and goes before those shown;
 * the first one also lets the polling start. Polled messages are newer and go after them. Both
 * move lastMessageId, the newest id seen, which the next poll asks after. A sent message gets the
 * id the server gave it, which the poll then matches; one that failed leaves the chat.
 */
class ChatMessageHandler extends Handler {

	final SixinChatActivity activity;

	ChatMessageHandler(SixinChatActivity activity) {
		this.activity = activity;
	}

	private void updateLastMessageId(List<PrivateMessage> messages) {
		long newestId = messages.get(messages.size() - 1).getMessageId();
		if (newestId > activity.lastMessageId) {
			activity.lastMessageId = newestId;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.msg_load_message_list_success: {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.chatListView.onRefreshComplete();
			boolean firstPage = activity.allMessages.isEmpty();
			List<PrivateMessage> messages = ((ListPrivateMessageResponse) msg.obj).getPms();
			if (messages != null && messages.size() > 0) {
				Collections.sort(messages, new MessageIdComparator());
				activity.allMessages.addAll(0, messages);
				updateLastMessageId(messages);
			}
			activity.loadingNew = false;
			activity.refreshList();
			if (firstPage) {
				activity.chatListView.getRefreshableView().setSelection(activity.chatAdapter.getCount() - 1);
			}
			break;
		}
		case R.id.msg_load_message_list_failure:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.chatListView.onRefreshComplete();
			activity.loadingNew = false;
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		case R.id.msg_refresh_message_list_success: {
			List<PrivateMessage> messages = ((GetNewPrivateMessageResponse) msg.obj).getPms();
			if (messages != null && messages.size() > 0) {
				Collections.sort(messages, new MessageIdComparator());
				activity.mergeMessages(messages);
				updateLastMessageId(messages);
				activity.chatListView.getRefreshableView().setSelection(activity.chatAdapter.getCount() - 1);
			}
			break;
		}
		case R.id.msg_send_message_success:
			activity.updateMessageId(((SendItem) msg.obj).getSendTime(), ((SendItem) msg.obj).getMessageId());
			break;
		case R.id.msg_send_message_failure:
			activity.removeUnsentItem(((SendItem) msg.obj).getSendTime());
			ToastUtil.show(activity, R.string.private_message_send_failure);
			break;
		}
	}
}
