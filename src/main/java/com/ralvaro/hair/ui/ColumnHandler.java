package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetSpeTopicDetailResponse;
import com.ralvaro.hair.api.ListSpeTopicRelatedTopicsResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.image.ImageInfo;

/**
 * Shows the column once it is loaded (banner, love state and its first product), and adds each
 * loaded page of its topics; the reply's mark is the cursor of the next page. An answered love or
 * unlove is kept as the column's love state.
 */
class ColumnHandler extends Handler {
	final ColumnActivity activity;

	ColumnHandler(ColumnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_column_success: {
			activity.loadingDialog.dismiss();
			activity.topic = ((GetSpeTopicDetailResponse) msg.obj).getSpeTopic();
			if (activity.topic != null) {
				if (activity.topic.getPics() != null && activity.topic.getPics().size() > 0) {
					activity.bannerImage.setImageInfo(ImageInfo.create(
							activity.topic.getPics().get(0).getOrgImg()));
				}
				activity.setLoveState(activity.profileManager.isLoved(activity.topic.getSpeTopicId()));
				if (activity.topic.getProducts() != null && activity.topic.getProducts().size() > 0) {
					activity.bindProduct(activity.topic.getProducts().get(0));
				}
			}
		}
			break;
		case R.id.msg_load_topics_success: {
			activity.columnList.onRefreshComplete();
			ListSpeTopicRelatedTopicsResponse response = (ListSpeTopicRelatedTopicsResponse) msg.obj;
			if (response.getEditorChoiceTopicList() != null) {
				activity.topics.addAll(response.getEditorChoiceTopicList());
			}
			activity.pageCursor = response.getMark();
			activity.adapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_love_success:
		case R.id.msg_cancel_love_success: {
			if (activity.topic != null) {
				activity.profileManager.setLoved(activity.topic.getSpeTopicId(),
						msg.what == R.id.msg_love_success);
			}
		}
			break;
		case R.id.msg_load_column_failure:
		case R.id.msg_load_topics_failure: {
			activity.loadingDialog.dismiss();
			activity.columnList.onRefreshComplete();
			if (msg.obj != null) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
		}
			break;
		default:
			break;
		}
	}
}
