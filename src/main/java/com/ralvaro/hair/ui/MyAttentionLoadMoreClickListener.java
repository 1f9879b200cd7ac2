package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of MyAttentionListActivity asks for the users after the last one loaded,
 * while there are more.
 */
class MyAttentionLoadMoreClickListener implements View.OnClickListener {
	final MyAttentionListActivity activity;

	MyAttentionLoadMoreClickListener(MyAttentionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.lastId != 0) {
			activity.loadMoreView.setState(1);
			activity.loadItems();
		}
	}
}
