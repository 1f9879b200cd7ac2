package com.ralvaro.hair.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the chat down loads the page of messages before the oldest one shown.
 */
class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final SixinChatActivity activity;

	ChatRefreshListener(SixinChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		long mark = activity.allMessages.isEmpty() ? 0 : activity.allMessages.get(0).getMessageId();
		activity.messageLoader.load(activity.userId, 1, mark, activity.handler);
	}
}
