package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListVideoTopicResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly, so results that arrive after it is collected are ignored. A page
 * loaded from offset 0 replaces the list; the reply's mark is the next offset, and 0 leaves only
 * pull-down.
 */
class TopicListHandler extends Handler {

	WeakReference<VideoListActivity> activityRef;

	TopicListHandler(VideoListActivity activity) {
		activityRef = new WeakReference<VideoListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		VideoListActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case R.id.msg_load_video_topics_success:
				activity.listView.onRefreshComplete();
				ListVideoTopicResponse response = (ListVideoTopicResponse) msg.obj;
				if (activity.offset == 0) {
					activity.videoTopics.clear();
				}
				if (response.getVideoTopicList() != null) {
					activity.videoTopics.addAll(response.getVideoTopicList());
				}
				activity.offset = response.getMark();
				activity.adapter.notifyDataSetChanged();
				activity.listView.setMode(activity.offset != 0 ? Mode.BOTH : Mode.PULL_FROM_START);
				break;
			case R.id.msg_load_video_topics_failure:
				activity.listView.onRefreshComplete();
				HttpException.showError(activity, (HttpException) msg.obj);
				break;
			default:
				break;
			}
		}
	}
}
