package com.ralvaro.hair.show;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListShowPostsResponse;

/**
 * The handler of ShowListHeader: it gets the first page of shows from ShowController, and runs the
 * header's advancing. On failure the header stays empty.
 */
class ShowListHandler extends Handler {

	final ShowListHeader header;

	ShowListHandler(ShowListHeader header) {
		this.header = header;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == R.id.msg_load_shows_success) {
			ListShowPostsResponse response = (ListShowPostsResponse) msg.obj;
			if (response.getThreads() != null) {
				header.setShows(response.getThreads());
			}
		}
	}
}
